/* Stand-in for the MaDialog library (the real library is not served here): shows a plain AlertDialog with two buttons. */
package umairayub.madialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaDialog {
    private final AlertDialog dialog;

    private MaDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private int buttonOrientation;
        private MaDialogListener positiveListener;
        private MaDialogListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        /**
         * The orientation is stored but never read, so the buttons keep AlertDialog's own layout,
         * unlike the library.
         */
        public Builder setButtonOrientation(int orientation) {
            buttonOrientation = orientation;
            return this;
        }

        public Builder setPositiveButtonListener(MaDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButtonListener(MaDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        public MaDialog build() {
            // Builds a stock AlertDialog, so the library's own dialog layout and styling never
            // appear.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, (d, which) -> {
                        if (positiveListener != null) positiveListener.onClick();
                    })
                    .setNegativeButton(negativeText, (d, which) -> {
                        if (negativeListener != null) negativeListener.onClick();
                    })
                    .create();
            dialog.show();
            return new MaDialog(dialog);
        }
    }
}
