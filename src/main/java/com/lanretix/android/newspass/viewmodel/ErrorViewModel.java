/*
 * Holds the data-bound text and flags for an error or empty-state view, built through static
 * factories. error5xx produces a retryable error with a reload label and a listener. Each
 * not-found factory sets only a title and raises mIsNotfound, with no reload label. onTapReload
 * forwards a tap to the listener when one was supplied.
 */
package com.lanretix.android.newspass.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ErrorViewModel
{
    /**
     * Null when no reload action is offered, which the not-found factories set explicitly.
     */
    public ObservableField<String> mReloadTitle;
    public ObservableField<String> mTitle;
    /**
     * Starts as an empty string, and none of the factories set it.
     */
    public ObservableField<String> mDescription;
    public ObservableBoolean       mIsNotfound;
    private OnClickReloadListener reloadListener;

    public interface OnClickReloadListener
    {
        void onClickReload(View view);
    }

    /**
     * Title and description start as empty strings, while the reload title starts as null.
     */
    public ErrorViewModel()
    {
        super();

        mReloadTitle = new ObservableField<>();
        mTitle       = new ObservableField<>("");
        mDescription = new ObservableField<>("");
        mIsNotfound  = new ObservableBoolean(false);
    }

    public static ErrorViewModel error5xx(OnClickReloadListener listener)
    {
        ErrorViewModel viewModel = new ErrorViewModel();
        viewModel.mReloadTitle.set("再読み込み");
        viewModel.mTitle.set("エラーが発生しました");
        viewModel.mIsNotfound.set(false);
        // Only this factory stores a listener, so views built by the other factories ignore reload
        // taps.
        viewModel.reloadListener = listener;
        return viewModel;
    }

    public static ErrorViewModel articlesNotFoundError()
    {
        ErrorViewModel viewModel = new ErrorViewModel();
        viewModel.mReloadTitle.set(null);
        viewModel.mTitle.set("記事が見つかりません");
        viewModel.mIsNotfound.set(true);
        return viewModel;
    }

    public static ErrorViewModel promotionsNotFoundError()
    {
        ErrorViewModel viewModel = new ErrorViewModel();
        viewModel.mReloadTitle.set(null);
        viewModel.mTitle.set("開催中のイベントはありません");
        viewModel.mIsNotfound.set(true);
        return viewModel;
    }

    public static ErrorViewModel feedsNotFoundError()
    {
        ErrorViewModel viewModel = new ErrorViewModel();
        viewModel.mReloadTitle.set(null);
        viewModel.mTitle.set("メディアが見つかりません");
        viewModel.mIsNotfound.set(true);
        return viewModel;
    }

    public static ErrorViewModel noticesNotFoundError()
    {
        ErrorViewModel viewModel = new ErrorViewModel();
        viewModel.mReloadTitle.set(null);
        viewModel.mTitle.set("お知らせはありません");
        viewModel.mIsNotfound.set(true);
        return viewModel;
    }

    public static ErrorViewModel historyNotFoundError()
    {
        ErrorViewModel viewModel = new ErrorViewModel();
        viewModel.mReloadTitle.set(null);
        viewModel.mTitle.set("まだ記事の閲覧履歴はありません");
        viewModel.mIsNotfound.set(true);
        return viewModel;
    }

    public void onTapReload(View view)
    {
        // Guards against instances created without a listener, such as the not-found variants.
        if (reloadListener != null)
        {
            reloadListener.onClickReload(view);
        }
    }
}
