/* Stand-in for the MaDialog library's click listener (the real library is not served here). */
package umairayub.madialog;

public interface MaDialogListener {
    void onClick();
}
