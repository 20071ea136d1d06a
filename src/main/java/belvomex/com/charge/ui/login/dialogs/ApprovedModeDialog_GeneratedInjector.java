/*
 * Declares the call that injects an ApprovedModeDialog's members.
 */
package belvomex.com.charge.ui.login.dialogs;

public interface ApprovedModeDialog_GeneratedInjector {
  void injectApprovedModeDialog(ApprovedModeDialog approvedModeDialog);
}
