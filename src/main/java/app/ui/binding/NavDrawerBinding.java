/*
 * Holds the views of a navigation drawer layout: the DrawerLayout, its NavigationView, and the
 * bindings of the home content and the settings header. Each nested binding is stored under two
 * names that point to the same object. HomeBinding's drawer action reaches drawerLayout through
 * the activity to open and close the drawer.
 */
package app.ui.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class NavDrawerBinding extends databinding.BaseViewBinding {
    public final HomeFragmentBinding contentBinding;

    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    public final SettingsBindingBase headerBinding;

    /**
     * The home content and the settings header under the names the home screen reads.
     */
    public final HomeFragmentBinding activityHome;
    public final SettingsBindingBase layoutSettings;

    public NavDrawerBinding(Object _bindingComponent, View _root, HomeFragmentBinding contentBinding,
            DrawerLayout drawerLayout, NavigationView navigationView, SettingsBindingBase headerBinding) {
        super(2, _root, _bindingComponent);
        this.contentBinding = contentBinding;

        // This is the layout HomeBinding's drawer case checks with isDrawerOpen, then opens or
        // closes.
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.headerBinding = headerBinding;
        // Assigned from the same parameters as contentBinding and headerBinding, so both names in
        // each pair always refer to one object.
        this.activityHome = contentBinding;
        this.layoutSettings = headerBinding;
    }
}
