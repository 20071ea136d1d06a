/*
 * Login view state emitted when the approval use case reports true.
 */
package belvomex.com.charge.ui.login.viewmodels

object ApprovalModeActivationSuccess : LoginViewState
