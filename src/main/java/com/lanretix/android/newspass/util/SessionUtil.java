/*
 * Tracks an app session across activities by counting starts and stops. The first start opens a
 * session with a new random ID and a start time, and the stop that brings the count back to zero
 * stores the elapsed whole seconds. The shared instance also carries the article-open count and
 * the last scrolled tab for session logging.
 */
package com.lanretix.android.newspass.util;

import java.util.UUID;

public class SessionUtil
{
	public static final SessionUtil sharedInstance = new SessionUtil();

	private Integer activityCount = 0;
	private String sessionId = "";
	private Long sessionStartMillis;
	private Integer sessionTimeSec = 0;
	private Integer articleOpenedCount = 0;
	private Integer scrollToTabId = 0;

	public SessionUtil()
	{
	}

	public void onStartActivity()
	{
		// 最初のアクティビティでセッションを開始する
		if (activityCount == 0) {
			sessionStartMillis = System.currentTimeMillis();
			// A start after every activity has stopped gets a new ID, while a start that overlaps
			// a running activity keeps the current one.
			sessionId = UUID.randomUUID().toString();
		}

		// カウントを+1する
		++activityCount;
	}

	public void onStopActivity()
	{
		--activityCount;

		// 全てのアクティビティが停止したらセッション時間を記録する
		if (activityCount == 0)
		{
			// Example: a stop 90,500 ms after the session start gives 90 seconds, because the
			// division truncates.
			Long time = System.currentTimeMillis() - sessionStartMillis;
			sessionTimeSec = (int) (time / 1000);
		}
	}

	/**
	 * 現在のセッション中にOpenしたArticleの数を返す
	 * @return Openした記事の数
	 */
	public Integer getArticleOpenedCount()
	{
		return articleOpenedCount;
	}

	/**
	 * フィードをスクロールしたタブ情報
	 * @return スクロールしたタブのID
	 */
	public Integer getScrollToTabID() { return scrollToTabId; }

	/**
	 * セッションIDを返す。
	 * 複数のアクティビティが同時に呼び出されていると同じセッションIDが返る。
	 * 全てのアクティビティが停止するとセッションが終了する。
	 * @return セッションID
	 */
	public String getSessionID()
	{
		return sessionId;
	}

	/**
	 * セッションログを送信すべきかどうか。
	 * 表示中のアクティビティがない場合にtrueを返す。
	 */
	public boolean shouldSendSessionLog()
	{
		return activityCount == 0;
	}

	/**
	 * セッションのアクティブ時間を返す。
	 * セッションの終了時間 - セッションの開始時間。
	 * @return 秒単位
	 */
	public Integer sessionTimeSec()
	{
		return sessionTimeSec;
	}

	/**
	 * 現在のセッション中にOpenしたArticleの数を+1する
	 */
	public void setArticleOpenedCount()
	{
		++articleOpenedCount;
	}

	/**
	 * フィードをスクロールしたタブ情報を変更する
	 * @param scrollToTabId スクロールしたタブのID
	 */
	public void setScrollToTabID(Integer scrollToTabId)
	{
		this.scrollToTabId = scrollToTabId;
	}
}
