/*
 * Dialog callback for the location-based town suggestion. A positive tap passes the offered town's
 * cityId to the view model's registerArea, and a negative tap does nothing. The view model and the
 * town are held in final fields captured when the dialog is created.
 */
package com.lanretix.android.newspass.viewmodel;

import com.lanretix.android.newspass.fragment.dialog.CommonDialogFragment;
import com.lanretix.android.newspass.model.AreaTabTownSearch;

class RegisterAreaListener implements CommonDialogFragment.DialogListener
{
    final AreaTabSettingViewModel viewModel;
    final AreaTabTownSearch       search;

    RegisterAreaListener(AreaTabSettingViewModel aViewModel, AreaTabTownSearch aSearch)
    {
        viewModel = aViewModel;
        search    = aSearch;
    }

    @Override
    public void onPositiveClick()
    {
        viewModel.registerArea(search.cityId);
    }

    @Override
    public void onNegativeClick()
    {
    }
}
