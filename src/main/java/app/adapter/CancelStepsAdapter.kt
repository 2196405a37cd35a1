/*
 * Shows a RecyclerView of numbered steps. Each entry of steps is a string resource ID, and each
 * row shows a step heading numbered from 1 above the text of that resource.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBinderMapperImpl
import androidx.recyclerview.widget.RecyclerView
import bindings.BinderMapperHolder
import com.ralvalin.quick_scan.R
import app.ui.binding.StepItemBaseBinding
import app.adapter.ItemHolder as CancelStepHolder
import androidx.recyclerview.widget.RecyclerView.Adapter as BaseAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import java.util.ArrayList

class CancelStepsAdapter(val context: Context, val steps: ArrayList<Int>) : BaseAdapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mapper: DataBinderMapperImpl = BinderMapperHolder.mapper
        val view = inflater.inflate(R.layout.layout_cancel_subsription_steps_item, parent, false)
        // The row is inflated against parent but not attached to it (false), since RecyclerView
        // attaches rows itself. The holder gets the binding cast to StepItemBaseBinding.
        return CancelStepHolder(mapper.b(view, R.layout.layout_cancel_subsription_steps_item) as StepItemBaseBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val self: CancelStepsAdapter = this
        val holderCnt: CancelStepHolder = holder as CancelStepHolder
        val step = self.steps[position]
        val binding = holderCnt.binding as StepItemBaseBinding
        // Positions start at zero, so the heading uses position + 1. For example, position 0 gives
        // getString(R.string.step, 1).
        binding.stepNumberText.text = self.context.getString(R.string.step, position + 1)
        binding.stepDescriptionText.text = self.context.getString(step)
    }

    override fun getItemCount(): Int = steps.size

}
