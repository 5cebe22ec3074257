// Stand-in for the host that an unreached ActionHandler kind (15) tells of a closed dialog.
package app.ui;

public interface DialogHost {
    void onClose();
}
