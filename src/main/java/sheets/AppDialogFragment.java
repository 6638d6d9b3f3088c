package sheets;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet fragment whose dialog is an {@link AppDialog}.
 */
public class AppDialogFragment extends BottomSheetDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing getTheme() keeps any style set on the fragment for this sheet.
        return new AppDialog(requireContext(), getTheme());
    }
}
