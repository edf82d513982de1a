// Stand-in for MNProgressHUD's MDialogConfig (com.maning.mndialoglibrary): how a progress dialog
// may be closed by the user.
package com.maning.mndialoglibrary.config;

/**
 * Holds two close flags set through Builder, where cancelable starts true and touch-outside
 * cancelling false.
 */
public class MDialogConfig {

    public final boolean canceledOnTouchOutside;
    public final boolean cancelable;

    private MDialogConfig(boolean canceledOnTouchOutside, boolean cancelable) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    public static class Builder {
        private boolean canceledOnTouchOutside;
        private boolean cancelable = true;

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MDialogConfig build() {
            return new MDialogConfig(canceledOnTouchOutside, cancelable);
        }
    }
}
