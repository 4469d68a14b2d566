package com.syrerix.smartsplitcamera.customClass

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import com.syrerix.smartsplitcamera.R

/**
 * The dialog that types a new text or edits a tapped one. Done hands the text and its colour to
 * the listener (an empty text is dropped); cancel tells the listener. Both close the dialog.
 */
class TextEditorFragmentDialog : AppCompatDialogFragment() {

    /**
     * The listener is not kept in the arguments. It must be set after show, and while it is null
     * Done and cancel only close the dialog.
     */
    private var textEditor: TextEditor? = null

    interface TextEditor {
        fun onDone(inputText: String?, colorCode: Int)
        fun onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_text_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The layout brings its own rounded background, so the window's is made transparent; the
        // keyboard opens with the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are always written by showDialog, which is the only place that sets arguments.
        val colorCode = requireArguments().getInt(EXTRA_COLOR_CODE)
        val addTextEditText = view.findViewById<EditText>(R.id.add_text_edit_text)!!
        addTextEditText.setText(requireArguments().getString(EXTRA_INPUT_TEXT))
        // Focusing the field makes the keyboard opened by SOFT_INPUT_STATE_VISIBLE type into it.
        addTextEditText.requestFocus()

        view.findViewById<View>(R.id.ib_done)!!.setOnClickListener {
            // The EditText can still be read during this click after dismiss, so the text is taken
            // after the close starts.
            dismiss()
            val inputText = addTextEditText.text.toString()
            // An empty text closes the dialog without calling onDone or onCancel.
            if (inputText.isNotEmpty()) {
                textEditor?.onDone(inputText, colorCode)
            }
        }
        view.findViewById<View>(R.id.ib_cancel)!!.setOnClickListener {
            dismiss()
            textEditor?.onCancel()
        }
    }

    fun setOnTextEditorListener(textEditor: TextEditor) {
        this.textEditor = textEditor
    }

    companion object {
        private const val TAG = "TextEditorFragmentDialog"
        private const val EXTRA_INPUT_TEXT = "extra_input_text"
        private const val EXTRA_COLOR_CODE = "extra_color_code"

        /* A new text: empty, in white */
        fun show(activity: AppCompatActivity): TextEditorFragmentDialog {
            // Same as showDialog with an empty text and white.
            return showDialog(activity, "", Color.WHITE)
        }

        /* Edit a text: pre-filled with its text and colour */
        fun showDialog(
            activity: AppCompatActivity,
            inputText: String,
            colorCode: Int
        ): TextEditorFragmentDialog {
            val fragment = TextEditorFragmentDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_INPUT_TEXT, inputText)
            bundle.putInt(EXTRA_COLOR_CODE, colorCode)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }
}
