/*
 * Exposes three views of the city setting row variant that shows a first character: the root
 * LinearLayout as cityCell, a firstCharacter TextView and a name TextView. Static inflate methods
 * build the row from listrow_city_setting_first_character, and bind methods attach to a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind. A
 * concrete subclass supplies the three views to the protected constructor.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public abstract class ListrowCitySettingFirstCharacterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cityCell;

  @NonNull
  public final TextView firstCharacter;

  @NonNull
  public final TextView name;

  protected ListrowCitySettingFirstCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cityCell,
      TextView firstCharacter,
      TextView name) {
    // Superclass setup runs before the three view fields are assigned, as Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityCell = cityCell;
    this.firstCharacter = firstCharacter;
    this.name = name;
  }

  @NonNull
  public static ListrowCitySettingFirstCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component on each call before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowCitySettingFirstCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ListrowCitySettingFirstCharacterBinding>inflateInternal(inflater, R.layout.listrow_city_setting_first_character, root, attachToRoot, component);
  }

  @NonNull
  public static ListrowCitySettingFirstCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListrowCitySettingFirstCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the row is detached and has no parent layout parameters.
    return ViewDataBinding.<ListrowCitySettingFirstCharacterBinding>inflateInternal(inflater, R.layout.listrow_city_setting_first_character, null, false, component);
  }

  public static ListrowCitySettingFirstCharacterBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListrowCitySettingFirstCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding class, so view is expected to be the root of
    // listrow_city_setting_first_character.
    return (ListrowCitySettingFirstCharacterBinding)bind(component, view, R.layout.listrow_city_setting_first_character);
  }
}
