/*
 * Login view state emitted when approval mode fails or returns false.
 */
package belvomex.com.charge.ui.login.viewmodels

object ApprovalModeActivationFailed : LoginViewState
