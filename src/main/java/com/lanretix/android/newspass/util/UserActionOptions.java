/*
 * Holds the optional values attached to a logged user action, filled in through the nested
 * Builder. Fields left unset stay null, except those given defaults here or in the Builder
 * constructor: empty strings, zero counts and a layout style of 1.
 */
package com.lanretix.android.newspass.util;

public class UserActionOptions
{
	public Integer brandId;
	public Integer couponId;
	public String mTarget;
	public String mLocation;
	public String mSourceLocation;
	public Integer mPosition;
	public String brandName;
	public String couponName;
	public Integer mCityId;
	public Integer iconId;
	public Integer feedId;
	public String feedName;
	public Integer mPullCount = 0;
	public String mPageToken = "";
	public String mLinkType = "";
	public Integer mSessionTime = 0;
	public Integer mScrollLength = 0;
	public Integer mContentLength = 0;
	/**
	 * Unlike mScrollLength, it has no default and stays null unless addMaxScrollLength is called.
	 */
	public Integer maxScrollLength;
	public String articleLogicType;
	public String layoutType;
	public String mTargetIdentifier = "";
	/**
	 * Defaults to 1, not 0, when no layout style is added.
	 */
	public Integer mLayoutStyle = 1;
	public String mUrl = "";
	public String mFeatureId = "";
	public String mDeeplink;


	/**
	 * Each add method overwrites one field of the single options object it wraps. Some return the
	 * builder for chaining and others return nothing, so those must be called as separate
	 * statements.
	 */
	public static class Builder
	{
		private UserActionOptions options;

		/**
		 * Location, source location and position start as empty strings and zero only when built
		 * through here; a UserActionOptions made with new directly leaves them null.
		 */
		public Builder() {
			this.options = new UserActionOptions();

			this.options.mLocation = "";
			this.options.mSourceLocation = "";
			this.options.mPosition = 0;
		}

		public void addPageToken(String token)
		{
			this.options.mPageToken = token;
		}

		public Builder addPosition(Integer position) {
			this.options.mPosition = position;
			return this;
		}

		public void addSourceLocation(String location) {
			this.options.mSourceLocation = location;
		}

		public Builder addLocation(String location) {
			this.options.mLocation = location;
			return this;
		}

		public Builder addBrandName(String name) {
			this.options.brandName = name;
			return this;
		}

		public Builder addBrandId(Integer id) {
			this.options.brandId = id;
			return this;
		}

		public Builder addCouponName(String name) {
			this.options.couponName = name;
			return this;
		}

		public Builder addCouponId(Integer id) {
			this.options.couponId = id;
			return this;
		}

		public void addCityId(Integer id) {
			this.options.mCityId = id;
		}

		public void addIconId(Integer id) {
			this.options.iconId = id;
		}

		public Builder addFeedId(Integer id) {
			this.options.feedId = id;
			return this;
		}

		public Builder addFeedName(String name) {
			this.options.feedName = name;
			return this;
		}

		public Builder addTarget(String target) {
			this.options.mTarget = target;
			return this;
		}

		public void addLinkType(String type) {
			this.options.mLinkType = type;
		}

		public void addSessionTime(Integer sessionTime) {
			this.options.mSessionTime = sessionTime;
		}

		public void addScrollLength(Integer scrollLength) {
			this.options.mScrollLength = scrollLength;
		}

		public void addMaxScrollLength(Integer scrollLength) {
			this.options.maxScrollLength = scrollLength;
		}

		public void addContentLength(Integer contentLength) {
			this.options.mContentLength = contentLength;
		}

		public void addArticleLogicType(String articleLogicType) {
			this.options.articleLogicType = articleLogicType;
		}

		public void addLayoutType(String layoutType) {
			this.options.layoutType = layoutType;
		}

		public void addPullCount(Integer pullCount) {
			this.options.mPullCount = pullCount;
		}

		public void addTargetIdentifier(String targetIdentifier) {
			this.options.mTargetIdentifier = targetIdentifier;
		}

		/**
		 * Takes a primitive int, so unlike the other numeric setters it cannot store null.
		 */
		public void addLayoutStyle(int layoutStyle) {
			this.options.mLayoutStyle = layoutStyle;
		}

		public void addUrl(String url) { this.options.mUrl = url; }

		public void addFeatureId(String featureId) { this.options.mFeatureId = featureId; }

		public void addDeeplink(String value) { this.options.mDeeplink = value; }

		/**
		 * Returns the same object the builder keeps writing to, so add calls made after build
		 * still change it, and calling build twice gives one shared instance.
		 */
		public UserActionOptions build() {
			return options;
		}
	}
}
