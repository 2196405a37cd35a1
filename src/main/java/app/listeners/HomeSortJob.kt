/*
 * Sorts the home screen's entries by saved sort preferences and hands them to a loader on the main
 * thread. When Updates.IS_FROM_FOLDER is set, all entries sort together by "my_sort_time" and go
 * to HomeFileListLoader. Otherwise folders sort by "folder_sort" and files by "my_sort_time", and
 * HomeFolderListLoader receives both lists. The activity's folderList is refreshed from
 * preferences before any sorting.
 */
package app.listeners

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.model.objects.Updates
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun homeSortJob(activity: HomeActivity, arrayList: List<FileModel>){
    // Sorting works on this copy, so the list the caller passed keeps its order.
    val list = ArrayList(arrayList)
    activity.folderList = activity.preferenceManager.getFolderList()

    val sortTime = activity.preferenceManager.sharedPreferences.getString(
        "my_sort_time", "byName"
    ) ?: "byName"

    if (Updates.IS_FROM_FOLDER) {
        activity.sortFiles(sortTime,list)
        withContext(Dispatchers.Main){
            HomeFileListLoader(activity, list, null).invokeSuspend(Unit)
        }
    }else{
        val sortFolderTime = activity.preferenceManager.sharedPreferences.getString(
            "folder_sort", "byName"
        ) ?: "byName"
        val folders = ArrayList(list.filter { it.isFolder })
        activity.sortFiles(sortFolderTime,folders)

        val files = ArrayList(list.filter { !it.isFolder })
        activity.sortFiles(sortTime,files)
        withContext(Dispatchers.Main){
            HomeFolderListLoader(activity, folders, files, null).invokeSuspend(Unit)
        }
    }
}
