/*
 * Opens with a title and hint that newInstance stores in the arguments; onCreateView reads them
 * back into the title, the hint text and the input's hint. onAttach keeps the host as the listener
 * and onDetach drops it, so a confirmed code reaches the host only while the dialog is attached.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torsaro.weibao.module_task.databinding.FragmentAddManualDialogBinding;

/**
 * Dialog for typing a code instead of scanning it. The title and hint come from the arguments;
 * a confirmed, non-empty code goes to the host, which must implement
 * OnFragmentInteractionListener.
 */
public class AddManualDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_HINT = "hint";

    private OnFragmentInteractionListener listener;

    public static AddManualDialogFragment newInstance(String title, String hint) {
        AddManualDialogFragment fragment = new AddManualDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and confirming then
        // only closes the dialog.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAddManualDialogBinding binding = FragmentAddManualDialogBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        // Arguments are null only when the fragment was not built through newInstance; the title
        // and hint then show empty.
        String hint = args == null ? null : args.getString(ARG_HINT);
        binding.tvTitle.setText(args == null ? null : args.getString(ARG_TITLE));
        binding.tvHint.setText(hint);
        binding.etName.setHint(hint);
        binding.tvActionCancel.setOnClickListener(v -> dismiss());
        binding.tvActionConfirm.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, and " A12 " is passed on as
            // "A12".
            String code = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                // The hint also serves as the message when nothing was typed, and the dialog stays
                // open.
                Toast.makeText(v.getContext(), hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // dismiss only schedules the removal, so listener, which is cleared in onDetach, is
            // still set for the call below.
            dismiss();
            if (listener != null) {
                listener.onInputCodeFragmentInteraction(code);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog no longer reaches a host it has left.
        listener = null;
    }

    /**
     * Receives the code the user confirmed.
     */
    public interface OnFragmentInteractionListener {
        void onInputCodeFragmentInteraction(String code);
    }
}
