/*
 * Marker type for the states LoginViewModel publishes; its implementations carry no members.
 */
package belvomex.com.charge.ui.login.viewmodels

interface LoginViewState
