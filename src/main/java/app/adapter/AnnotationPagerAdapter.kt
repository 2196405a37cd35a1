package app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.pdfview.AnnotationFragment
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity

/**
 * One AnnotationFragment per page in the activity's bitmapCache; each page is told its index by
 * the "POSITION" argument.
 */
class AnnotationPagerAdapter(val activity: AnnotationActivity) :
    FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = activity.bitmapCache.size

    override fun getItem(position: Int): Fragment {
        val fragment = AnnotationFragment()
        fragment.arguments = Bundle().apply { putInt("POSITION", position) }
        return fragment
    }
}
