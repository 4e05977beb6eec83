/*
 * Turns a device location into a town suggestion for the area tab. onNextSearchLocation
 * reverse-geocodes the location into a postal code, a locality name, or a code found in the
 * address lines, and searchAreaByPostalCode looks that value up through the inherited
 * searchAreaBy. The first town found is offered in a confirmation dialog whose positive button
 * registers it through RegisterAreaListener. Failure paths hide the inherited progress flag
 * mIndicatorVisibility and show one generic error dialog.
 */
package com.lanretix.android.newspass.viewmodel;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.fragment.dialog.CommonDialogFragment;
import com.lanretix.android.newspass.model.AreaTabTownSearch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class AreaTabSettingViewModel extends AreaTabSearchViewModel
{
    public AreaTabSettingViewModel(FragmentActivity aActivity)
    {
        super(aActivity);
    }

    /**
     * Error callback for the location request: hides the indicator, shows the generic error dialog
     * and logs the cause.
     */
    public void onErrorSearchLocation(Throwable throwable)
    {
        mIndicatorVisibility.set(Boolean.FALSE);
        showLocationErrorDialog();

        Timber.e(throwable, "error on location");
    }

    public void onNextSearchLocation(Location location)
    {
        // A null location ends the search quietly, hiding the indicator without showing an error
        // dialog.
        if (location == null)
        {
            mIndicatorVisibility.set(Boolean.FALSE);
            return;
        }

        Geocoder    geocoder    = new Geocoder(mActivity, Locale.getDefault());
        String      postalCode  = "";

        try
        {
            // At most one address is requested. If the list comes back empty, the loop does not
            // run and the empty postalCode is passed on to the search below.
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            // For each address the first available source wins: the postal code, then the
            // locality, then a code found in the address lines.
            for (Address address : addressList)
            {
                if (address.getPostalCode() != null)
                {
                    postalCode = address.getPostalCode();
                }
                else if (address.getLocality() != null)
                {
                    postalCode = address.getLocality();
                }
                else
                {
                    ArrayList<String> list = new ArrayList<>();

                    // getMaxAddressLineIndex() is the last valid index, not a count
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                    {
                        String addressLine = address.getAddressLine(i);
                        list.addAll(Arrays.asList(addressLine.split( " ", 0)));
                    }

                    // Matches a whole token of three digits, a hyphen and four digits, such as
                    // "123-4567". Tokens come from splitting each address line on spaces, so a
                    // code must stand apart from surrounding words to match.
                    Pattern pattern = Pattern.compile( "^\\d{3}-\\d{4}$");

                    for (String addressSplit : list)
                    {
                        Matcher matcher = pattern.matcher(addressSplit);

                        if (matcher.find())
                        {
                            postalCode = addressSplit;
                            break;
                        }
                    }

                    // Only this last branch treats "nothing found" as an error, because the
                    // postal-code and locality branches always produce a value.
                    if (postalCode.isEmpty())
                    {
                        mIndicatorVisibility.set(Boolean.FALSE);
                        showLocationErrorDialog();
                        return;
                    }
                }
            }
        }
        catch (IOException | IllegalArgumentException e)
        {
            // A Geocoder I/O failure and an out-of-range coordinate both end in the same generic
            // error dialog.
            mIndicatorVisibility.set(Boolean.FALSE);
            showLocationErrorDialog();
            return;
        }

        searchAreaByPostalCode(postalCode);
    }

    private void searchAreaByPostalCode(String postalCode)
    {
        // The subscription is added to the inherited mCompositeDisposable. The search runs on the
        // IO scheduler, null result lists are filtered out, and a failure logs the postal code
        // that was searched.
        mCompositeDisposable.add(
                searchAreaBy(postalCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .filter(AreaTabSettingViewModel::isListNonNull)
                        .subscribe(
                                this::showSearchResultDialog,
                                throwable -> onPostalCodeSearchError(postalCode, throwable)
                        )
        );
    }
    
    private static boolean isListNonNull(List list)
    {
        return list != null;
    }

    private void showSearchResultDialog(List<AreaTabTownSearch> townList)
    {
        // Only the first match is offered. Its prefecture and city names are joined without a
        // separator to form the message text.
        AreaTabTownSearch   town = townList.get(0);

        CommonDialogFragment.show(mActivity, new RegisterAreaListener(this, town),
                mActivity.getString(R.string.area_tab_setting_search_from_location_dialog_title),
                mActivity.getString(R.string.area_tab_setting_search_from_location_dialog_message, town.prefectureName + town.cityName),
                mActivity.getString(R.string.area_tab_setting_search_from_location_dialog_positive),
                mActivity.getString(R.string.area_tab_setting_search_from_location_dialog_negative)
                );

        // The indicator is hidden only after the dialog has been requested.
        mIndicatorVisibility.set(Boolean.FALSE);
    }

    private void onPostalCodeSearchError(String postalCode, Throwable throwable)
    {
        mIndicatorVisibility.set(Boolean.FALSE);
        showLocationErrorDialog();

        Timber.d(throwable, "failed to search, postal code = " + postalCode);
    }

    /**
     * Shows only a message, with no title or button labels. Both button callbacks do nothing, so
     * the dialog just informs the user.
     */
    private void showLocationErrorDialog()
    {
        CommonDialogFragment.show(mActivity, new CommonDialogFragment.DialogListener()
                {
                    @Override
                    public void onPositiveClick()
                    {
                    }

                    @Override
                    public void onNegativeClick()
                    {
                    }
                },
                null,
                mActivity.getString(R.string.area_tab_setting_search_from_location_error_message),
                null,
                null);
    }
}
