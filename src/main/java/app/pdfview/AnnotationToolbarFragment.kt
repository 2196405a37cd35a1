package app.pdfview

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.DialogFragment
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity
import photoeditor.AnnotationDrawingState

/**
 * The note editor of the annotation screen: the user types the note in previewText (shown in the
 * chosen colour) and the done button places it on the page shown.
 */
class AnnotationToolbarFragment : DialogFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var previewText: TextView

    /**
     * Set by the screen after show(): fits the screen's bars to the system insets while the
     * note is edited.
     */
    @JvmField
    var noteListener: OnApplyWindowInsetsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_6dp) * 3
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val input = EditText(context)
        input.setText(arguments?.getString("extra_input_text") ?: "")
        input.setTextColor(arguments?.getInt("extra_color_code", Color.BLACK) ?: Color.BLACK)
        input.setBackgroundColor(AnnotationDrawingState.NOTE_BACKGROUND)
        previewText = input
        root.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val done = TextView(context)
        done.text = getString(android.R.string.ok)
        done.gravity = Gravity.END
        done.setPadding(padding, padding, 0, 0)
        done.setOnClickListener {
            val text = previewText.text.toString()
            // An empty note places nothing.
            if (text.isNotBlank()) {
                (activity as? AnnotationActivity)?.addNote(text, previewText.currentTextColor)
            }
            dismiss()
        }
        root.addView(done, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }
}
