package com.lanretix.android.newspass.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityRewardDetailBinding
import com.lanretix.android.newspass.fragment.dialog.PointRewardLotteryDialogFragment
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The point reward campaign's detail (newspass://reward_detail): the entry, the days read so far and the lottery.
 * It binds the manager's shared view model, so the list's topic row shows the same state.
 */
class RewardDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRewardDetailBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_detail)
        binding.viewModel = PointRewardManager.sharedInstance(this)
        binding.actionButton.setOnClickListener { onClickAction() }
        loadPointReward()
    }

    private fun loadPointReward() {
        disposables += PointRewardManager.pointreward
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ PointRewardManager.checkPointRewardStatus(this, it) }, Timber::e)
    }

    /**
     * Before the entry the button enters; once the days are reached it draws the lottery.
     */
    private fun onClickAction() {
        val viewModel = binding.viewModel ?: return
        if (viewModel.readStatus.get() == null) {
            disposables += PointRewardManager.entryPointReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadPointReward() }, Timber::e)
        } else if (viewModel.canLottery()) {
            PointRewardLotteryDialogFragment.show(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
