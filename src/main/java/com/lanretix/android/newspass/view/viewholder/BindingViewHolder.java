/*
 * Backs a row with a data-binding object. bindItem keeps the item for getItem, lets the subclass
 * set binding variables in bindViewModel, then calls executePendingBindings so the views update at
 * once rather than on the next frame.
 */
package com.lanretix.android.newspass.view.viewholder;

import androidx.databinding.ViewDataBinding;

/*
T：データバインディングに渡す引数
V：データバインディングクラス
 */
public abstract class BindingViewHolder<T, V extends ViewDataBinding> extends BaseViewHolder<T> {

    protected V mBinding;

    private Object item;
    public BindingViewHolder(final V binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    @Override
    public final void bindItem(final T item, final int position) {
        this.item = item;
        bindViewModel(mBinding, item, position);
        mBinding.executePendingBindings();
    }

    //継承先で直接オーバーライドして使用。
    protected abstract void bindViewModel(final V binding, final T item, final int position);

    public T getItem() {
        return (T)item;
    }
}
