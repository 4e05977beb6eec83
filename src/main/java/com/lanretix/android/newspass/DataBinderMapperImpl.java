/*
 * Turns a layout resource ID plus the root view inflated from it into the matching binding object,
 * and turns binding tags and ids back into layout IDs and names. getDataBinder first maps the
 * resource ID to a dense index from 1 to 134 through INTERNAL_LAYOUT_ID_LOOKUP. It then rejects a
 * root view with no tag and sends the index to one of three createBindingGroup methods, chosen by
 * (index - 1) / 50. Each of those compares the tag with the one string accepted for that layout
 * before building the binding. getLayoutId and convertBrIdToString read two lazily loaded static
 * tables, and collectDependencies names one further mapper.
 */
package com.lanretix.android.newspass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.databinding.ActivityArticleDetailBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityFeatureBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityMainBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityMaintenanceBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityMediaArticlesBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityMediaListBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityMultipleArticlesBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityOmikujiBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityRewardDetailBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityStockPriceBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityVideoSettingsBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityWeatherNewsBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityWeatherSettingsBindingImpl;
import com.lanretix.android.newspass.databinding.ActivityWebViewBindingImpl;
import com.lanretix.android.newspass.databinding.AdFeedbackBottomSheetLayoutBindingImpl;
import com.lanretix.android.newspass.databinding.AdFeedbackReasonBindingImpl;
import com.lanretix.android.newspass.databinding.AreaTabSearchBarBindingImpl;
import com.lanretix.android.newspass.databinding.AreaTabUnsetViewBindingImpl;
import com.lanretix.android.newspass.databinding.ConfirmAuidPermissionBindingImpl;
import com.lanretix.android.newspass.databinding.ConfirmTermsTutorialBindingImpl;
import com.lanretix.android.newspass.databinding.DailyWeatherCellBindingImpl;
import com.lanretix.android.newspass.databinding.EmptyFollowViewBindingImpl;
import com.lanretix.android.newspass.databinding.ErrorViewBindingImpl;
import com.lanretix.android.newspass.databinding.ExchangeRateDetailBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentAreaTabCitySettingBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentAreaTabPrefectureSettingBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentAreaTabSettingBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentAreaTabSettingKeywordSearchBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentArticleDetailBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentArticleHistoryBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentArticleSearchBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentBaseArticlesListBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentEmptyFollowBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentFeatureBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentFeedbackDialogBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentFollowBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentFollowSortBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentFollowSortButtonDialogBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentFollowTutorialBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentHomeBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentLogoutDialogBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentMediaArticlesBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentMediaCategoriesBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentMediaListBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentMediaSearchBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentMultipleArticlesBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentNoticeListBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentNotificationSettingBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentOmikujiBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentOmikujiDialogBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentReviewDialogBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentSettingsBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentStockPriceBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentTabArticleListBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentTabNoticeListBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentTabPromotionListBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentTabSortBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentTutorialPushNotificationDialogBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentUserDemographicsBindingImpl;
import com.lanretix.android.newspass.databinding.FragmentVideoSettingBindingImpl;
import com.lanretix.android.newspass.databinding.BranodexCarouselAdRowBindingImpl;
import com.lanretix.android.newspass.databinding.HourlyWeatherCellBindingImpl;
import com.lanretix.android.newspass.databinding.LayoutErrorBindingImpl;
import com.lanretix.android.newspass.databinding.LayoutProgressBindingImpl;
import com.lanretix.android.newspass.databinding.LayoutTabUnsetBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowAreaTabHeaderBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowAreaTabSearchBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowAreaTabSettingButtonBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowAreaTabSettingTitleBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowAuMenuHeaderBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowBannerNoticeBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowCitySettingBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowCitySettingFirstCharacterBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowDefaultNoticeBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowDistrictSettingBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowFeatureBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowFollowAddButtonBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowBranodexCarouselAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowMediaBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowMediaCategoryBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowPointRewardTopicBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowPrefectureSettingBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowPresentCampaignTopicBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowProgressBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowPromotionBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowQueryTagBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowRecommendTagBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowSearchHeaderBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowSelectedTabBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowSettingsBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowSmallNoticeBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowStockPriceBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowSynapseMenuBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabSortBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleAdImageBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleAdImageLargeBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleAdgBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleAutoPlayLargeVideoBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleBannerAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleCriteoAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleFiveAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleFiveLargeAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleGoogleAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleGoogleLargeAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleImageBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleImageLargeBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleLargeBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleMultiBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleVideoAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabarticleVideoTabAdBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabsortSectionFooterBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabsortSectionHeaderBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowTabsortSpacerBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowVersionNumberBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowVideoMediaListBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowWeatherPlaceBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowWeatherSettingsHeaderBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowWebViewCellBindingImpl;
import com.lanretix.android.newspass.databinding.ListrowWidgetBindingImpl;
import com.lanretix.android.newspass.databinding.OverlayAdFeedbackHideLayoutBindingImpl;
import com.lanretix.android.newspass.databinding.PointRewardDialogBindingImpl;
import com.lanretix.android.newspass.databinding.PointRewardLotteryBindingImpl;
import com.lanretix.android.newspass.databinding.PresentCampaignDialogBindingImpl;
import com.lanretix.android.newspass.databinding.RecommendTagsViewBindingImpl;
import com.lanretix.android.newspass.databinding.StockPriceDetailBindingImpl;
import com.lanretix.android.newspass.databinding.StockPriceDetailHeaderBindingImpl;
import com.lanretix.android.newspass.databinding.TabSortHowtoTutorialBindingImpl;
import com.lanretix.android.newspass.databinding.TabSortTutorialBindingImpl;
import com.lanretix.android.newspass.databinding.ToolbarBindingImpl;
import com.lanretix.android.newspass.databinding.ToolbarBottomBindingImpl;
import com.lanretix.android.newspass.databinding.ToolbarMultipleBindingImpl;
import com.lanretix.android.newspass.databinding.UpdatedTermsBindingImpl;
import com.lanretix.android.newspass.databinding.VideoWidgetBindingImpl;
import com.lanretix.android.newspass.databinding.ViewOverlayBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class or nested-class
 * initialization, so one instance can serve many calls. A layout is supported only when four
 * places agree: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the group
 * method that owns its index range, and an entry in InnerLayoutIdLookup. A layout missing from the
 * first lookup makes getDataBinder return null for it instead of failing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants run densely from 1 to 134 in the order of the imports and of the lookup
   * puts. Index 0 is never assigned, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts". Keeping the numbers dense and 1-based is
   * what lets the group split in getDataBinder work as plain integer division.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 1;

  /**
   * Index 2 lands in group one, since (2 - 1) / 50 = 0; every constant up to 50 is dispatched to
   * createBindingGroupOne.
   */
  private static final int LAYOUT_ACTIVITYFEATURE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 4;

  private static final int LAYOUT_ACTIVITYMEDIAARTICLES = 5;

  private static final int LAYOUT_ACTIVITYMEDIALIST = 6;

  private static final int LAYOUT_ACTIVITYMULTIPLEARTICLES = 7;

  private static final int LAYOUT_ACTIVITYOMIKUJI = 8;

  private static final int LAYOUT_ACTIVITYREWARDDETAIL = 9;

  private static final int LAYOUT_ACTIVITYSTOCKPRICE = 10;

  private static final int LAYOUT_ACTIVITYVIDEOSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYWEATHERNEWS = 12;

  private static final int LAYOUT_ACTIVITYWEATHERSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ADFEEDBACKBOTTOMSHEETLAYOUT = 15;

  private static final int LAYOUT_ADFEEDBACKREASON = 16;

  private static final int LAYOUT_AREATABSEARCHBAR = 17;

  private static final int LAYOUT_AREATABUNSETVIEW = 18;

  private static final int LAYOUT_CONFIRMAUIDPERMISSION = 19;

  private static final int LAYOUT_CONFIRMTERMSTUTORIAL = 20;

  private static final int LAYOUT_DAILYWEATHERCELL = 21;

  private static final int LAYOUT_EMPTYFOLLOWVIEW = 22;

  private static final int LAYOUT_ERRORVIEW = 23;

  private static final int LAYOUT_EXCHANGERATEDETAIL = 24;

  private static final int LAYOUT_FRAGMENTAREATABCITYSETTING = 25;

  private static final int LAYOUT_FRAGMENTAREATABPREFECTURESETTING = 26;

  private static final int LAYOUT_FRAGMENTAREATABSETTING = 27;

  private static final int LAYOUT_FRAGMENTAREATABSETTINGKEYWORDSEARCH = 28;

  private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 29;

  private static final int LAYOUT_FRAGMENTARTICLEHISTORY = 30;

  private static final int LAYOUT_FRAGMENTARTICLESEARCH = 31;

  private static final int LAYOUT_FRAGMENTBASEARTICLESLIST = 32;

  private static final int LAYOUT_FRAGMENTEMPTYFOLLOW = 33;

  private static final int LAYOUT_FRAGMENTFEATURE = 34;

  private static final int LAYOUT_FRAGMENTFEEDBACKDIALOG = 35;

  private static final int LAYOUT_FRAGMENTFOLLOW = 36;

  private static final int LAYOUT_FRAGMENTFOLLOWSORT = 37;

  private static final int LAYOUT_FRAGMENTFOLLOWSORTBUTTONDIALOG = 38;

  private static final int LAYOUT_FRAGMENTFOLLOWTUTORIAL = 39;

  /**
   * Index 40 is reached when getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home
   * and that ID is passed back into getDataBinder; (40 - 1) / 50 = 0, so group one builds it.
   */
  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTLOGOUTDIALOG = 41;

  private static final int LAYOUT_FRAGMENTMEDIAARTICLES = 42;

  private static final int LAYOUT_FRAGMENTMEDIACATEGORIES = 43;

  private static final int LAYOUT_FRAGMENTMEDIALIST = 44;

  private static final int LAYOUT_FRAGMENTMEDIASEARCH = 45;

  private static final int LAYOUT_FRAGMENTMULTIPLEARTICLES = 46;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 47;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 48;

  private static final int LAYOUT_FRAGMENTOMIKUJI = 49;

  /**
   * Index 50 is the last one handled by createBindingGroupOne: (50 - 1) / 50 = 0. Inserting a new
   * constant before this point shifts the boundary, so the case must move to whichever group
   * method its new number falls into.
   */
  private static final int LAYOUT_FRAGMENTOMIKUJIDIALOG = 50;

  /**
   * Index 51 is the first one handled by createBindingGroupTwo: (51 - 1) / 50 = 1. Group two
   * covers indices 51 through 100 inclusive.
   */
  private static final int LAYOUT_FRAGMENTREVIEWDIALOG = 51;

  private static final int LAYOUT_FRAGMENTSETTINGS = 52;

  private static final int LAYOUT_FRAGMENTSTOCKPRICE = 53;

  private static final int LAYOUT_FRAGMENTTABARTICLELIST = 54;

  private static final int LAYOUT_FRAGMENTTABNOTICELIST = 55;

  private static final int LAYOUT_FRAGMENTTABPROMOTIONLIST = 56;

  private static final int LAYOUT_FRAGMENTTABSORT = 57;

  private static final int LAYOUT_FRAGMENTTUTORIALPUSHNOTIFICATIONDIALOG = 58;

  private static final int LAYOUT_FRAGMENTUSERDEMOGRAPHICS = 59;

  private static final int LAYOUT_FRAGMENTVIDEOSETTING = 60;

  /**
   * This index, 61, is what INTERNAL_LAYOUT_ID_LOOKUP stores for R.layout.branodex_carousel_ad_row
   * and what createBindingGroupTwo switches on for that layout. The constant's name differs from
   * the layout name, so trace it by value or by its uses rather than by name. (61 - 1) / 50 = 1
   * places it in group two.
   */
  private static final int LAYOUT_GUNOSYCAROUSELADROW = 61;

  private static final int LAYOUT_HOURLYWEATHERCELL = 62;

  private static final int LAYOUT_LAYOUTERROR = 63;

  private static final int LAYOUT_LAYOUTPROGRESS = 64;

  private static final int LAYOUT_LAYOUTTABUNSET = 65;

  private static final int LAYOUT_LISTROWAREATABHEADER = 66;

  private static final int LAYOUT_LISTROWAREATABSEARCH = 67;

  private static final int LAYOUT_LISTROWAREATABSETTINGBUTTON = 68;

  private static final int LAYOUT_LISTROWAREATABSETTINGTITLE = 69;

  private static final int LAYOUT_LISTROWAUMENUHEADER = 70;

  private static final int LAYOUT_LISTROWBANNERNOTICE = 71;

  private static final int LAYOUT_LISTROWCITYSETTING = 72;

  private static final int LAYOUT_LISTROWCITYSETTINGFIRSTCHARACTER = 73;

  private static final int LAYOUT_LISTROWDEFAULTNOTICE = 74;

  private static final int LAYOUT_LISTROWDISTRICTSETTING = 75;

  private static final int LAYOUT_LISTROWFEATURE = 76;

  private static final int LAYOUT_LISTROWFOLLOWADDBUTTON = 77;

  /**
   * Index 78 is paired with R.layout.listrow_branodex_carousel_ad in the lookup and switched on in
   * createBindingGroupTwo. As with index 61, the constant name and the layout name differ, so
   * search for the constant's uses when changing it.
   */
  private static final int LAYOUT_LISTROWGUNOSYCAROUSELAD = 78;

  private static final int LAYOUT_LISTROWMEDIA = 79;

  private static final int LAYOUT_LISTROWMEDIACATEGORY = 80;

  private static final int LAYOUT_LISTROWPOINTREWARDTOPIC = 81;

  private static final int LAYOUT_LISTROWPREFECTURESETTING = 82;

  private static final int LAYOUT_LISTROWPRESENTCAMPAIGNTOPIC = 83;

  private static final int LAYOUT_LISTROWPROGRESS = 84;

  private static final int LAYOUT_LISTROWPROMOTION = 85;

  private static final int LAYOUT_LISTROWQUERYTAG = 86;

  private static final int LAYOUT_LISTROWRECOMMENDTAG = 87;

  private static final int LAYOUT_LISTROWSEARCHHEADER = 88;

  private static final int LAYOUT_LISTROWSELECTEDTAB = 89;

  private static final int LAYOUT_LISTROWSETTINGS = 90;

  private static final int LAYOUT_LISTROWSMALLNOTICE = 91;

  private static final int LAYOUT_LISTROWSTOCKPRICE = 92;

  private static final int LAYOUT_LISTROWSYNAPSEMENU = 93;

  private static final int LAYOUT_LISTROWTABSORT = 94;

  private static final int LAYOUT_LISTROWTABARTICLEADIMAGE = 95;

  private static final int LAYOUT_LISTROWTABARTICLEADIMAGELARGE = 96;

  private static final int LAYOUT_LISTROWTABARTICLEADG = 97;

  private static final int LAYOUT_LISTROWTABARTICLEAUTOPLAYLARGEVIDEO = 98;

  private static final int LAYOUT_LISTROWTABARTICLEBANNERAD = 99;

  /**
   * Index 100 is the last one handled by createBindingGroupTwo: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LISTROWTABARTICLECRITEOAD = 100;

  /**
   * Index 101 is the first one handled by createBindingGroupThree: (101 - 1) / 50 = 2. Group three
   * covers 101 through 134.
   */
  private static final int LAYOUT_LISTROWTABARTICLEFIVEAD = 101;

  private static final int LAYOUT_LISTROWTABARTICLEFIVELARGEAD = 102;

  private static final int LAYOUT_LISTROWTABARTICLEGOOGLEAD = 103;

  private static final int LAYOUT_LISTROWTABARTICLEGOOGLELARGEAD = 104;

  private static final int LAYOUT_LISTROWTABARTICLEIMAGE = 105;

  private static final int LAYOUT_LISTROWTABARTICLEIMAGELARGE = 106;

  private static final int LAYOUT_LISTROWTABARTICLELARGE = 107;

  private static final int LAYOUT_LISTROWTABARTICLEMULTI = 108;

  private static final int LAYOUT_LISTROWTABARTICLEVIDEOAD = 109;

  private static final int LAYOUT_LISTROWTABARTICLEVIDEOTABAD = 110;

  private static final int LAYOUT_LISTROWTABSORTSECTIONFOOTER = 111;

  private static final int LAYOUT_LISTROWTABSORTSECTIONHEADER = 112;

  private static final int LAYOUT_LISTROWTABSORTSPACER = 113;

  private static final int LAYOUT_LISTROWVERSIONNUMBER = 114;

  private static final int LAYOUT_LISTROWVIDEOMEDIALIST = 115;

  private static final int LAYOUT_LISTROWWEATHERPLACE = 116;

  private static final int LAYOUT_LISTROWWEATHERSETTINGSHEADER = 117;

  private static final int LAYOUT_LISTROWWEBVIEWCELL = 118;

  private static final int LAYOUT_LISTROWWIDGET = 119;

  private static final int LAYOUT_OVERLAYADFEEDBACKHIDELAYOUT = 120;

  private static final int LAYOUT_POINTREWARDDIALOG = 121;

  private static final int LAYOUT_POINTREWARDLOTTERY = 122;

  private static final int LAYOUT_PRESENTCAMPAIGNDIALOG = 123;

  private static final int LAYOUT_RECOMMENDTAGSVIEW = 124;

  private static final int LAYOUT_STOCKPRICEDETAIL = 125;

  private static final int LAYOUT_STOCKPRICEDETAILHEADER = 126;

  private static final int LAYOUT_TABSORTHOWTOTUTORIAL = 127;

  private static final int LAYOUT_TABSORTTUTORIAL = 128;

  /**
   * Index 129 gives (129 - 1) / 50 = 2, so toolbar bindings come from createBindingGroupThree.
   */
  private static final int LAYOUT_TOOLBAR = 129;

  private static final int LAYOUT_TOOLBARBOTTOM = 130;

  private static final int LAYOUT_TOOLBARMULTIPLE = 131;

  private static final int LAYOUT_UPDATEDTERMS = 132;

  private static final int LAYOUT_VIDEOWIDGET = 133;

  /**
   * 134 is the highest index and equals both the SparseIntArray capacity and the HashMap size hint
   * below. (134 - 1) / 50 = 2, so the quotient never exceeds 2 and the three-way switch in
   * getDataBinder covers every index. Adding layouts past 150 would yield quotient 3, which that
   * switch has no case for.
   */
  private static final int LAYOUT_VIEWOVERLAYBANNER = 134;

  /**
   * Keys are R.layout resource IDs and values are the LAYOUT_ indices. The constructor argument
   * 134 presizes the backing arrays to the number of puts below, so filling the table needs no
   * growth. A lookup of any other ID returns 0, the "not handled here" signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(134);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each R.layout key appears once; a second put for the same key would replace the
    // earlier index rather than add an entry. The order of the puts does not matter to
    // SparseIntArray, but it mirrors the constant numbering to make missing entries easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature, LAYOUT_ACTIVITYFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_articles, LAYOUT_ACTIVITYMEDIAARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_list, LAYOUT_ACTIVITYMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_articles, LAYOUT_ACTIVITYMULTIPLEARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_omikuji, LAYOUT_ACTIVITYOMIKUJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_detail, LAYOUT_ACTIVITYREWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_price, LAYOUT_ACTIVITYSTOCKPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_settings, LAYOUT_ACTIVITYVIDEOSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_news, LAYOUT_ACTIVITYWEATHERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_settings, LAYOUT_ACTIVITYWEATHERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feedback_bottom_sheet_layout, LAYOUT_ADFEEDBACKBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_feedback_reason, LAYOUT_ADFEEDBACKREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_tab_search_bar, LAYOUT_AREATABSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_tab_unset_view, LAYOUT_AREATABUNSETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_auid_permission, LAYOUT_CONFIRMAUIDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_terms_tutorial, LAYOUT_CONFIRMTERMSTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_weather_cell, LAYOUT_DAILYWEATHERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_follow_view, LAYOUT_EMPTYFOLLOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_view, LAYOUT_ERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_rate_detail, LAYOUT_EXCHANGERATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_tab_city_setting, LAYOUT_FRAGMENTAREATABCITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_tab_prefecture_setting, LAYOUT_FRAGMENTAREATABPREFECTURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_tab_setting, LAYOUT_FRAGMENTAREATABSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_tab_setting_keyword_search, LAYOUT_FRAGMENTAREATABSETTINGKEYWORDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_history, LAYOUT_FRAGMENTARTICLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_search, LAYOUT_FRAGMENTARTICLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_articles_list, LAYOUT_FRAGMENTBASEARTICLESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_follow, LAYOUT_FRAGMENTEMPTYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature, LAYOUT_FRAGMENTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_dialog, LAYOUT_FRAGMENTFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_sort, LAYOUT_FRAGMENTFOLLOWSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_sort_button_dialog, LAYOUT_FRAGMENTFOLLOWSORTBUTTONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_tutorial, LAYOUT_FRAGMENTFOLLOWTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_dialog, LAYOUT_FRAGMENTLOGOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_articles, LAYOUT_FRAGMENTMEDIAARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_categories, LAYOUT_FRAGMENTMEDIACATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_list, LAYOUT_FRAGMENTMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_search, LAYOUT_FRAGMENTMEDIASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_articles, LAYOUT_FRAGMENTMULTIPLEARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_list, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_omikuji, LAYOUT_FRAGMENTOMIKUJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_omikuji_dialog, LAYOUT_FRAGMENTOMIKUJIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_dialog, LAYOUT_FRAGMENTREVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_price, LAYOUT_FRAGMENTSTOCKPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_article_list, LAYOUT_FRAGMENTTABARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_notice_list, LAYOUT_FRAGMENTTABNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_promotion_list, LAYOUT_FRAGMENTTABPROMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_sort, LAYOUT_FRAGMENTTABSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_push_notification_dialog, LAYOUT_FRAGMENTTUTORIALPUSHNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_demographics, LAYOUT_FRAGMENTUSERDEMOGRAPHICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_setting, LAYOUT_FRAGMENTVIDEOSETTING);
    // Pairs R.layout.branodex_carousel_ad_row with index 61. Dropping this line would make
    // getDataBinder return null for that layout, even though createBindingGroupTwo still has a
    // case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.branodex_carousel_ad_row, LAYOUT_GUNOSYCAROUSELADROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hourly_weather_cell, LAYOUT_HOURLYWEATHERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_unset, LAYOUT_LAYOUTTABUNSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_area_tab_header, LAYOUT_LISTROWAREATABHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_area_tab_search, LAYOUT_LISTROWAREATABSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_area_tab_setting_button, LAYOUT_LISTROWAREATABSETTINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_area_tab_setting_title, LAYOUT_LISTROWAREATABSETTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_au_menu_header, LAYOUT_LISTROWAUMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_banner_notice, LAYOUT_LISTROWBANNERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_city_setting, LAYOUT_LISTROWCITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_city_setting_first_character, LAYOUT_LISTROWCITYSETTINGFIRSTCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_default_notice, LAYOUT_LISTROWDEFAULTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_district_setting, LAYOUT_LISTROWDISTRICTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_feature, LAYOUT_LISTROWFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_follow_add_button, LAYOUT_LISTROWFOLLOWADDBUTTON);
    // Pairs R.layout.listrow_branodex_carousel_ad with index 78; the matching tag check lives in
    // createBindingGroupTwo and the reverse tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_branodex_carousel_ad, LAYOUT_LISTROWGUNOSYCAROUSELAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_media, LAYOUT_LISTROWMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_media_category, LAYOUT_LISTROWMEDIACATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_point_reward_topic, LAYOUT_LISTROWPOINTREWARDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_prefecture_setting, LAYOUT_LISTROWPREFECTURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_present_campaign_topic, LAYOUT_LISTROWPRESENTCAMPAIGNTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_progress, LAYOUT_LISTROWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_promotion, LAYOUT_LISTROWPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_query_tag, LAYOUT_LISTROWQUERYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_recommend_tag, LAYOUT_LISTROWRECOMMENDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_search_header, LAYOUT_LISTROWSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_selected_tab, LAYOUT_LISTROWSELECTEDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_settings, LAYOUT_LISTROWSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_small_notice, LAYOUT_LISTROWSMALLNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_stock_price, LAYOUT_LISTROWSTOCKPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_synapse_menu, LAYOUT_LISTROWSYNAPSEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tab_sort, LAYOUT_LISTROWTABSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_ad_image, LAYOUT_LISTROWTABARTICLEADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_ad_image_large, LAYOUT_LISTROWTABARTICLEADIMAGELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_adg, LAYOUT_LISTROWTABARTICLEADG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_auto_play_large_video, LAYOUT_LISTROWTABARTICLEAUTOPLAYLARGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_banner_ad, LAYOUT_LISTROWTABARTICLEBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_criteo_ad, LAYOUT_LISTROWTABARTICLECRITEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_five_ad, LAYOUT_LISTROWTABARTICLEFIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_five_large_ad, LAYOUT_LISTROWTABARTICLEFIVELARGEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_google_ad, LAYOUT_LISTROWTABARTICLEGOOGLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_google_large_ad, LAYOUT_LISTROWTABARTICLEGOOGLELARGEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_image, LAYOUT_LISTROWTABARTICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_image_large, LAYOUT_LISTROWTABARTICLEIMAGELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_large, LAYOUT_LISTROWTABARTICLELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_multi, LAYOUT_LISTROWTABARTICLEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_video_ad, LAYOUT_LISTROWTABARTICLEVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabarticle_video_tab_ad, LAYOUT_LISTROWTABARTICLEVIDEOTABAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabsort_section_footer, LAYOUT_LISTROWTABSORTSECTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabsort_section_header, LAYOUT_LISTROWTABSORTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_tabsort_spacer, LAYOUT_LISTROWTABSORTSPACER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_version_number, LAYOUT_LISTROWVERSIONNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_video_media_list, LAYOUT_LISTROWVIDEOMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_weather_place, LAYOUT_LISTROWWEATHERPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_weather_settings_header, LAYOUT_LISTROWWEATHERSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_web_view_cell, LAYOUT_LISTROWWEBVIEWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listrow_widget, LAYOUT_LISTROWWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_ad_feedback_hide_layout, LAYOUT_OVERLAYADFEEDBACKHIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_reward_dialog, LAYOUT_POINTREWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_reward_lottery, LAYOUT_POINTREWARDLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.present_campaign_dialog, LAYOUT_PRESENTCAMPAIGNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_tags_view, LAYOUT_RECOMMENDTAGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_price_detail, LAYOUT_STOCKPRICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_price_detail_header, LAYOUT_STOCKPRICEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_sort_howto_tutorial, LAYOUT_TABSORTHOWTOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_sort_tutorial, LAYOUT_TABSORTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_bottom, LAYOUT_TOOLBARBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_multiple, LAYOUT_TOOLBARMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.updated_terms, LAYOUT_UPDATEDTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_widget, LAYOUT_VIDEOWIDGET);
    // Last put, index 134. The number of puts here (134) must match the number of cases across the
    // three group methods and the number of entries in InnerLayoutIdLookup for every supported
    // layout to work in both directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overlay_banner, LAYOUT_VIEWOVERLAYBANNER);
  }

  /**
   * Builds the binding for a single root view. The path is: resource ID to dense index, non-null
   * tag check, index to group by integer division, then an exact tag match inside the group before
   * construction. Returns null only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known
   * layout it either returns a new binding or throws, so callers can tell "unknown layout" apart
   * from "wrong view".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Example: R.layout.fragment_home yields 40,
    // while any resource ID not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indices 1 to 134 pass this test. A zero result skips the tag check entirely, so an
    // unknown layout with an untagged view returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the group method, which compares it with the single
      // string accepted for that layout. The view must be the root of the inflated layout, because
      // only that root carries the "layout/<name>_0" style tag the group methods expect.
      final Object tag = view.getTag();
      if(tag == null) {
        // Fails before any group is chosen. A known layout with a missing tag is treated as a hard
        // error, unlike an unknown layout, which falls through to null.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 134 indices into blocks of 50. Examples: index 1 gives 0 / 50 = 0 (group one),
      // index 50 gives 49 / 50 = 0, index 51 gives 50 / 50 = 1 (group two), index 100 gives 99 /
      // 50 = 1, index 101 gives 100 / 50 = 2 (group three), and index 134 gives 133 / 50 = 2.
      // Subtracting 1 first is what keeps 50 and 100 at the end of their blocks rather than the
      // start of the next.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the lookup gave 0. With indices capped at 134 the quotient is always 0, 1 or 2,
    // so a known layout never falls out of the switch to this line.
    return null;
  }

  /**
   * Handles indices 1 through 50. Each case accepts exactly one tag string and throws
   * IllegalArgumentException for any other, so a view inflated from one layout cannot be bound
   * with another layout's class. Nothing is cached: every call constructs a fresh binding around
   * the given view.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Switches on the dense index, not the resource ID. That is why INTERNAL_LAYOUT_ID_LOOKUP must
    // have translated the ID first: passing an R.layout value here directly would match no case.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYARTICLEDETAIL: {
        // The literal is the receiver of equals, so a null tag could not cause a
        // NullPointerException here, although getDataBinder has already excluded null. A tag that
        // is not a String, or a String with any other text, compares unequal and goes to the throw
        // below.
        if ("layout/activity_article_detail_0".equals(tag)) {
          // The binding is built from the component and view passed to getDataBinder; the tag is
          // used only for validation and is not passed to the constructor.
          return new ActivityArticleDetailBindingImpl(component, view);
        }
        // String concatenation renders the tag with String.valueOf, so the message shows whatever
        // tag the view actually carried. For example, a view tagged "layout/activity_main_0"
        // passed with R.layout.activity_article_detail produces "The tag for
        // activity_article_detail is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEATURE: {
        if ("layout/activity_feature_0".equals(tag)) {
          return new ActivityFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feature is invalid. Received: " + tag);
      }
      // Index 3. The same pattern as every case: an exact tag match builds
      // ActivityMainBindingImpl, anything else throws naming activity_main.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          return new ActivityMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIAARTICLES: {
        if ("layout/activity_media_articles_0".equals(tag)) {
          return new ActivityMediaArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIALIST: {
        if ("layout/activity_media_list_0".equals(tag)) {
          return new ActivityMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIPLEARTICLES: {
        if ("layout/activity_multiple_articles_0".equals(tag)) {
          return new ActivityMultipleArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOMIKUJI: {
        if ("layout/activity_omikuji_0".equals(tag)) {
          return new ActivityOmikujiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_omikuji is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDDETAIL: {
        if ("layout/activity_reward_detail_0".equals(tag)) {
          return new ActivityRewardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKPRICE: {
        if ("layout/activity_stock_price_0".equals(tag)) {
          return new ActivityStockPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSETTINGS: {
        if ("layout/activity_video_settings_0".equals(tag)) {
          return new ActivityVideoSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHERNEWS: {
        if ("layout/activity_weather_news_0".equals(tag)) {
          return new ActivityWeatherNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHERSETTINGS: {
        if ("layout/activity_weather_settings_0".equals(tag)) {
          return new ActivityWeatherSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADFEEDBACKBOTTOMSHEETLAYOUT: {
        if ("layout/ad_feedback_bottom_sheet_layout_0".equals(tag)) {
          return new AdFeedbackBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_feedback_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADFEEDBACKREASON: {
        if ("layout/ad_feedback_reason_0".equals(tag)) {
          return new AdFeedbackReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_feedback_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_AREATABSEARCHBAR: {
        if ("layout/area_tab_search_bar_0".equals(tag)) {
          return new AreaTabSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for area_tab_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_AREATABUNSETVIEW: {
        if ("layout/area_tab_unset_view_0".equals(tag)) {
          return new AreaTabUnsetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for area_tab_unset_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMAUIDPERMISSION: {
        if ("layout/confirm_auid_permission_0".equals(tag)) {
          return new ConfirmAuidPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_auid_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMTERMSTUTORIAL: {
        if ("layout/confirm_terms_tutorial_0".equals(tag)) {
          return new ConfirmTermsTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_terms_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYWEATHERCELL: {
        if ("layout/daily_weather_cell_0".equals(tag)) {
          return new DailyWeatherCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_weather_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYFOLLOWVIEW: {
        if ("layout/empty_follow_view_0".equals(tag)) {
          return new EmptyFollowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_follow_view is invalid. Received: " + tag);
      }
      // Index 23. Passing a view tagged "layout/layout_error_0" with R.layout.error_view lands
      // here and throws, because the two layouts have separate indices (23 and 63) and each
      // accepts only its own tag.
      case  LAYOUT_ERRORVIEW: {
        if ("layout/error_view_0".equals(tag)) {
          return new ErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCHANGERATEDETAIL: {
        if ("layout/exchange_rate_detail_0".equals(tag)) {
          return new ExchangeRateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_rate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREATABCITYSETTING: {
        if ("layout/fragment_area_tab_city_setting_0".equals(tag)) {
          return new FragmentAreaTabCitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area_tab_city_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREATABPREFECTURESETTING: {
        if ("layout/fragment_area_tab_prefecture_setting_0".equals(tag)) {
          return new FragmentAreaTabPrefectureSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area_tab_prefecture_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREATABSETTING: {
        if ("layout/fragment_area_tab_setting_0".equals(tag)) {
          return new FragmentAreaTabSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area_tab_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREATABSETTINGKEYWORDSEARCH: {
        if ("layout/fragment_area_tab_setting_keyword_search_0".equals(tag)) {
          return new FragmentAreaTabSettingKeywordSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area_tab_setting_keyword_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLEDETAIL: {
        if ("layout/fragment_article_detail_0".equals(tag)) {
          return new FragmentArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLEHISTORY: {
        if ("layout/fragment_article_history_0".equals(tag)) {
          return new FragmentArticleHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLESEARCH: {
        if ("layout/fragment_article_search_0".equals(tag)) {
          return new FragmentArticleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEARTICLESLIST: {
        if ("layout/fragment_base_articles_list_0".equals(tag)) {
          return new FragmentBaseArticlesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_articles_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTYFOLLOW: {
        if ("layout/fragment_empty_follow_0".equals(tag)) {
          return new FragmentEmptyFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEATURE: {
        if ("layout/fragment_feature_0".equals(tag)) {
          return new FragmentFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKDIALOG: {
        if ("layout/fragment_feedback_dialog_0".equals(tag)) {
          return new FragmentFeedbackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOW: {
        if ("layout/fragment_follow_0".equals(tag)) {
          return new FragmentFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWSORT: {
        if ("layout/fragment_follow_sort_0".equals(tag)) {
          return new FragmentFollowSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWSORTBUTTONDIALOG: {
        if ("layout/fragment_follow_sort_button_dialog_0".equals(tag)) {
          return new FragmentFollowSortButtonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_sort_button_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWTUTORIAL: {
        if ("layout/fragment_follow_tutorial_0".equals(tag)) {
          return new FragmentFollowTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_tutorial is invalid. Received: " + tag);
      }
      // Index 40. getLayoutId("layout/fragment_home_0") followed by getDataBinder with the
      // returned ID reaches this case and passes its tag check, so the two lookups round-trip for
      // this layout.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOUTDIALOG: {
        if ("layout/fragment_logout_dialog_0".equals(tag)) {
          return new FragmentLogoutDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAARTICLES: {
        if ("layout/fragment_media_articles_0".equals(tag)) {
          return new FragmentMediaArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIACATEGORIES: {
        if ("layout/fragment_media_categories_0".equals(tag)) {
          return new FragmentMediaCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIALIST: {
        if ("layout/fragment_media_list_0".equals(tag)) {
          return new FragmentMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIASEARCH: {
        if ("layout/fragment_media_search_0".equals(tag)) {
          return new FragmentMediaSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPLEARTICLES: {
        if ("layout/fragment_multiple_articles_0".equals(tag)) {
          return new FragmentMultipleArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICELIST: {
        if ("layout/fragment_notice_list_0".equals(tag)) {
          return new FragmentNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
        if ("layout/fragment_notification_setting_0".equals(tag)) {
          return new FragmentNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOMIKUJI: {
        if ("layout/fragment_omikuji_0".equals(tag)) {
          return new FragmentOmikujiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_omikuji is invalid. Received: " + tag);
      }
      // Index 50, the last case of group one. A layout whose index moves past 50 must have its
      // case moved to createBindingGroupTwo, or getDataBinder would route it there and fall
      // through to null.
      case  LAYOUT_FRAGMENTOMIKUJIDIALOG: {
        if ("layout/fragment_omikuji_dialog_0".equals(tag)) {
          return new FragmentOmikujiDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_omikuji_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case here. getDataBinder passes this method only indices 1
    // through 50, each of which has a case, so in that flow the method returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles indices 51 through 100, following the same accept-one-tag-or-throw pattern as group
   * one. The split into three methods keeps each switch to at most 50 cases; which method holds a
   * case is decided entirely by the (index - 1) / 50 rule in getDataBinder.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first case of group two: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTREVIEWDIALOG: {
        if ("layout/fragment_review_dialog_0".equals(tag)) {
          return new FragmentReviewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKPRICE: {
        if ("layout/fragment_stock_price_0".equals(tag)) {
          return new FragmentStockPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABARTICLELIST: {
        if ("layout/fragment_tab_article_list_0".equals(tag)) {
          return new FragmentTabArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABNOTICELIST: {
        if ("layout/fragment_tab_notice_list_0".equals(tag)) {
          return new FragmentTabNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABPROMOTIONLIST: {
        if ("layout/fragment_tab_promotion_list_0".equals(tag)) {
          return new FragmentTabPromotionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_promotion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABSORT: {
        if ("layout/fragment_tab_sort_0".equals(tag)) {
          return new FragmentTabSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALPUSHNOTIFICATIONDIALOG: {
        if ("layout/fragment_tutorial_push_notification_dialog_0".equals(tag)) {
          return new FragmentTutorialPushNotificationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_push_notification_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDEMOGRAPHICS: {
        if ("layout/fragment_user_demographics_0".equals(tag)) {
          return new FragmentUserDemographicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_demographics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSETTING: {
        if ("layout/fragment_video_setting_0".equals(tag)) {
          return new FragmentVideoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_setting is invalid. Received: " + tag);
      }
      // Index 61. The switch label uses the LAYOUT_GUNOSYCAROUSELADROW constant while the accepted
      // tag and the binding class use branodex_carousel_ad_row. What keeps them linked is the
      // shared value 61 in INTERNAL_LAYOUT_ID_LOOKUP, not the names.
      case  LAYOUT_GUNOSYCAROUSELADROW: {
        if ("layout/branodex_carousel_ad_row_0".equals(tag)) {
          return new BranodexCarouselAdRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for branodex_carousel_ad_row is invalid. Received: " + tag);
      }
      case  LAYOUT_HOURLYWEATHERCELL: {
        if ("layout/hourly_weather_cell_0".equals(tag)) {
          return new HourlyWeatherCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hourly_weather_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERROR: {
        if ("layout/layout_error_0".equals(tag)) {
          return new LayoutErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESS: {
        if ("layout/layout_progress_0".equals(tag)) {
          return new LayoutProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABUNSET: {
        if ("layout/layout_tab_unset_0".equals(tag)) {
          return new LayoutTabUnsetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_unset is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWAREATABHEADER: {
        if ("layout/listrow_area_tab_header_0".equals(tag)) {
          return new ListrowAreaTabHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_area_tab_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWAREATABSEARCH: {
        if ("layout/listrow_area_tab_search_0".equals(tag)) {
          return new ListrowAreaTabSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_area_tab_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWAREATABSETTINGBUTTON: {
        if ("layout/listrow_area_tab_setting_button_0".equals(tag)) {
          return new ListrowAreaTabSettingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_area_tab_setting_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWAREATABSETTINGTITLE: {
        if ("layout/listrow_area_tab_setting_title_0".equals(tag)) {
          return new ListrowAreaTabSettingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_area_tab_setting_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWAUMENUHEADER: {
        if ("layout/listrow_au_menu_header_0".equals(tag)) {
          return new ListrowAuMenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_au_menu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWBANNERNOTICE: {
        if ("layout/listrow_banner_notice_0".equals(tag)) {
          return new ListrowBannerNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_banner_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWCITYSETTING: {
        if ("layout/listrow_city_setting_0".equals(tag)) {
          return new ListrowCitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_city_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWCITYSETTINGFIRSTCHARACTER: {
        if ("layout/listrow_city_setting_first_character_0".equals(tag)) {
          return new ListrowCitySettingFirstCharacterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_city_setting_first_character is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWDEFAULTNOTICE: {
        if ("layout/listrow_default_notice_0".equals(tag)) {
          return new ListrowDefaultNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_default_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWDISTRICTSETTING: {
        if ("layout/listrow_district_setting_0".equals(tag)) {
          return new ListrowDistrictSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_district_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWFEATURE: {
        if ("layout/listrow_feature_0".equals(tag)) {
          return new ListrowFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWFOLLOWADDBUTTON: {
        if ("layout/listrow_follow_add_button_0".equals(tag)) {
          return new ListrowFollowAddButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_follow_add_button is invalid. Received: " + tag);
      }
      // Index 78. As with index 61, the constant name and the layout name differ; the tag accepted
      // is the listrow_branodex_carousel_ad one, matching the InnerLayoutIdLookup entry.
      case  LAYOUT_LISTROWGUNOSYCAROUSELAD: {
        if ("layout/listrow_branodex_carousel_ad_0".equals(tag)) {
          return new ListrowBranodexCarouselAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_branodex_carousel_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWMEDIA: {
        if ("layout/listrow_media_0".equals(tag)) {
          return new ListrowMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_media is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWMEDIACATEGORY: {
        if ("layout/listrow_media_category_0".equals(tag)) {
          return new ListrowMediaCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_media_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWPOINTREWARDTOPIC: {
        if ("layout/listrow_point_reward_topic_0".equals(tag)) {
          return new ListrowPointRewardTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_point_reward_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWPREFECTURESETTING: {
        if ("layout/listrow_prefecture_setting_0".equals(tag)) {
          return new ListrowPrefectureSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_prefecture_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWPRESENTCAMPAIGNTOPIC: {
        if ("layout/listrow_present_campaign_topic_0".equals(tag)) {
          return new ListrowPresentCampaignTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_present_campaign_topic is invalid. Received: " + tag);
      }
      // Index 84 for listrow_progress, a separate index and tag from layout_progress at 64. A view
      // inflated from one of them fails the tag check if passed with the other's resource ID.
      case  LAYOUT_LISTROWPROGRESS: {
        if ("layout/listrow_progress_0".equals(tag)) {
          return new ListrowProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWPROMOTION: {
        if ("layout/listrow_promotion_0".equals(tag)) {
          return new ListrowPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWQUERYTAG: {
        if ("layout/listrow_query_tag_0".equals(tag)) {
          return new ListrowQueryTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_query_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWRECOMMENDTAG: {
        if ("layout/listrow_recommend_tag_0".equals(tag)) {
          return new ListrowRecommendTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_recommend_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWSEARCHHEADER: {
        if ("layout/listrow_search_header_0".equals(tag)) {
          return new ListrowSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWSELECTEDTAB: {
        if ("layout/listrow_selected_tab_0".equals(tag)) {
          return new ListrowSelectedTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_selected_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWSETTINGS: {
        if ("layout/listrow_settings_0".equals(tag)) {
          return new ListrowSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWSMALLNOTICE: {
        if ("layout/listrow_small_notice_0".equals(tag)) {
          return new ListrowSmallNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_small_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWSTOCKPRICE: {
        if ("layout/listrow_stock_price_0".equals(tag)) {
          return new ListrowStockPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_stock_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWSYNAPSEMENU: {
        if ("layout/listrow_synapse_menu_0".equals(tag)) {
          return new ListrowSynapseMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_synapse_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABSORT: {
        if ("layout/listrow_tab_sort_0".equals(tag)) {
          return new ListrowTabSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tab_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEADIMAGE: {
        if ("layout/listrow_tabarticle_ad_image_0".equals(tag)) {
          return new ListrowTabarticleAdImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_ad_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEADIMAGELARGE: {
        if ("layout/listrow_tabarticle_ad_image_large_0".equals(tag)) {
          return new ListrowTabarticleAdImageLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_ad_image_large is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEADG: {
        if ("layout/listrow_tabarticle_adg_0".equals(tag)) {
          return new ListrowTabarticleAdgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_adg is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEAUTOPLAYLARGEVIDEO: {
        if ("layout/listrow_tabarticle_auto_play_large_video_0".equals(tag)) {
          return new ListrowTabarticleAutoPlayLargeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_auto_play_large_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEBANNERAD: {
        if ("layout/listrow_tabarticle_banner_ad_0".equals(tag)) {
          return new ListrowTabarticleBannerAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_banner_ad is invalid. Received: " + tag);
      }
      // Index 100, the last case of group two: (100 - 1) / 50 = 1.
      case  LAYOUT_LISTROWTABARTICLECRITEOAD: {
        if ("layout/listrow_tabarticle_criteo_ad_0".equals(tag)) {
          return new ListrowTabarticleCriteoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_criteo_ad is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in 51 through 100. getDataBinder never sends such an
    // index here.
    return null;
  }

  /**
   * Handles indices 101 through 134, the final block. This block holds 34 layouts, fewer than 50,
   * so new layouts numbered up to 150 can be added here without a fourth group.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101, the first case of group three: (101 - 1) / 50 = 2.
      case  LAYOUT_LISTROWTABARTICLEFIVEAD: {
        if ("layout/listrow_tabarticle_five_ad_0".equals(tag)) {
          return new ListrowTabarticleFiveAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_five_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEFIVELARGEAD: {
        if ("layout/listrow_tabarticle_five_large_ad_0".equals(tag)) {
          return new ListrowTabarticleFiveLargeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_five_large_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEGOOGLEAD: {
        if ("layout/listrow_tabarticle_google_ad_0".equals(tag)) {
          return new ListrowTabarticleGoogleAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_google_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEGOOGLELARGEAD: {
        if ("layout/listrow_tabarticle_google_large_ad_0".equals(tag)) {
          return new ListrowTabarticleGoogleLargeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_google_large_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEIMAGE: {
        if ("layout/listrow_tabarticle_image_0".equals(tag)) {
          return new ListrowTabarticleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEIMAGELARGE: {
        if ("layout/listrow_tabarticle_image_large_0".equals(tag)) {
          return new ListrowTabarticleImageLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_image_large is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLELARGE: {
        if ("layout/listrow_tabarticle_large_0".equals(tag)) {
          return new ListrowTabarticleLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_large is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEMULTI: {
        if ("layout/listrow_tabarticle_multi_0".equals(tag)) {
          return new ListrowTabarticleMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEVIDEOAD: {
        if ("layout/listrow_tabarticle_video_ad_0".equals(tag)) {
          return new ListrowTabarticleVideoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_video_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABARTICLEVIDEOTABAD: {
        if ("layout/listrow_tabarticle_video_tab_ad_0".equals(tag)) {
          return new ListrowTabarticleVideoTabAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabarticle_video_tab_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABSORTSECTIONFOOTER: {
        if ("layout/listrow_tabsort_section_footer_0".equals(tag)) {
          return new ListrowTabsortSectionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabsort_section_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABSORTSECTIONHEADER: {
        if ("layout/listrow_tabsort_section_header_0".equals(tag)) {
          return new ListrowTabsortSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabsort_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWTABSORTSPACER: {
        if ("layout/listrow_tabsort_spacer_0".equals(tag)) {
          return new ListrowTabsortSpacerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_tabsort_spacer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWVERSIONNUMBER: {
        if ("layout/listrow_version_number_0".equals(tag)) {
          return new ListrowVersionNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_version_number is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWVIDEOMEDIALIST: {
        if ("layout/listrow_video_media_list_0".equals(tag)) {
          return new ListrowVideoMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_video_media_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWWEATHERPLACE: {
        if ("layout/listrow_weather_place_0".equals(tag)) {
          return new ListrowWeatherPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_weather_place is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWWEATHERSETTINGSHEADER: {
        if ("layout/listrow_weather_settings_header_0".equals(tag)) {
          return new ListrowWeatherSettingsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_weather_settings_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWWEBVIEWCELL: {
        if ("layout/listrow_web_view_cell_0".equals(tag)) {
          return new ListrowWebViewCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_web_view_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROWWIDGET: {
        if ("layout/listrow_widget_0".equals(tag)) {
          return new ListrowWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listrow_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERLAYADFEEDBACKHIDELAYOUT: {
        if ("layout/overlay_ad_feedback_hide_layout_0".equals(tag)) {
          return new OverlayAdFeedbackHideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_ad_feedback_hide_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTREWARDDIALOG: {
        if ("layout/point_reward_dialog_0".equals(tag)) {
          return new PointRewardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_reward_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTREWARDLOTTERY: {
        if ("layout/point_reward_lottery_0".equals(tag)) {
          return new PointRewardLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_reward_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_PRESENTCAMPAIGNDIALOG: {
        if ("layout/present_campaign_dialog_0".equals(tag)) {
          return new PresentCampaignDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for present_campaign_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDTAGSVIEW: {
        if ("layout/recommend_tags_view_0".equals(tag)) {
          return new RecommendTagsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_tags_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKPRICEDETAIL: {
        if ("layout/stock_price_detail_0".equals(tag)) {
          return new StockPriceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_price_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKPRICEDETAILHEADER: {
        if ("layout/stock_price_detail_header_0".equals(tag)) {
          return new StockPriceDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stock_price_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TABSORTHOWTOTUTORIAL: {
        if ("layout/tab_sort_howto_tutorial_0".equals(tag)) {
          return new TabSortHowtoTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_sort_howto_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_TABSORTTUTORIAL: {
        if ("layout/tab_sort_tutorial_0".equals(tag)) {
          return new TabSortTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_sort_tutorial is invalid. Received: " + tag);
      }
      // Index 129. Passing a view tagged "layout/toolbar_bottom_0" with R.layout.toolbar reaches
      // this case, fails the match and throws "The tag for toolbar is invalid. Received:
      // layout/toolbar_bottom_0". The correct pairing with R.layout.toolbar_bottom goes to index
      // 130 instead.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBOTTOM: {
        if ("layout/toolbar_bottom_0".equals(tag)) {
          return new ToolbarBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMULTIPLE: {
        if ("layout/toolbar_multiple_0".equals(tag)) {
          return new ToolbarMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEDTERMS: {
        if ("layout/updated_terms_0".equals(tag)) {
          return new UpdatedTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for updated_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOWIDGET: {
        if ("layout/video_widget_0".equals(tag)) {
          return new VideoWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_widget is invalid. Received: " + tag);
      }
      // Index 134, the highest index and the last case in any group.
      case  LAYOUT_VIEWOVERLAYBANNER: {
        if ("layout/view_overlay_banner_0".equals(tag)) {
          return new ViewOverlayBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_overlay_banner is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in 101 through 134. getDataBinder never sends such an
    // index here.
    return null;
  }

  /**
   * The multi-root variant, for a layout whose inflation yields several sibling root views. For a
   * known layout it checks only that the first view has a tag. No layout is dispatched from here,
   * so every path ends in returning null or throwing for a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-ID-to-index translation as the single-view getDataBinder, with 0 meaning an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-view method: a known layout whose first root lacks a tag is a hard
        // error, while an unknown layout skips the check.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tagged first view, unknown layouts, and empty input all end here with
    // null.
    return null;
  }

  /**
   * Reverse of the tag check in the group methods: maps a tag string such as
   * "layout/fragment_home_0" to its R.layout ID, which can then be passed to getDataBinder.
   * Returns 0 for null and for any tag not in the table, so callers never receive a null Integer.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag is never used as a HashMap key. HashMap would accept null
    // and simply find no entry, but the early return makes the result explicit.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys is what triggers that nested class's static initializer.
    // The table is built on the first getLayoutId call, not when DataBinderMapperImpl itself is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids auto-unboxing a missing entry, which would throw NullPointerException.
    // Lookup is exact and case-sensitive: "layout/fragment_home_0" returns R.layout.fragment_home,
    // while "layout/fragment_home_1" or "layout/Fragment_home_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name using InnerBrLookup. SparseArray.get returns
   * null for an id it does not hold, so callers must handle null. For example, 19 yields
   * "viewModel", while 23 or -1 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so its 23 entries are built only if a name is ever
    // requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables are resolved together with this one by the
   * data-binding runtime. A new list is built on every call, holding a single fresh mapper from
   * the androidx base-adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested static class so its table is built only when convertBrIdToString first reads sKeys.
   * Java initializes a nested class on first access to its static field, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 23 matches the ids 0 through 22 put below. Ids run densely from 0, so
     * convertBrIdToString returns a non-null name exactly for arguments 0 to 22.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 maps to "_all", the only name here that starts with an underscore. Every other id
      // from 1 to 22 carries a variable name, listed in case-sensitive alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adSponsor");
      sKeys.put(3, "adTitle");
      sKeys.put(4, "adapter");
      sKeys.put(5, "captionText");
      sKeys.put(6, "cta");
      // Id 7, "data", sits between "cta" (6) and "followViewModel" (8). The numbering follows the
      // sorted order of the names, so inserting a name in the middle would renumber every id after
      // it.
      sKeys.put(7, "data");
      sKeys.put(8, "followViewModel");
      sKeys.put(9, "fragment");
      sKeys.put(10, "imageUrl");
      sKeys.put(11, "maxLengthCaption");
      sKeys.put(12, "name");
      sKeys.put(13, "onClickListener");
      sKeys.put(14, "searchVM");
      sKeys.put(15, "searchedVM");
      sKeys.put(16, "tabsViewModel");
      sKeys.put(17, "toolbar");
      sKeys.put(18, "toolbarViewModel");
      // Ids 19 ("viewModel") and 20 ("viewmodel") are separate entries because the names differ
      // only in case. Reverse lookups by name must keep case exact to reach the intended id.
      sKeys.put(19, "viewModel");
      sKeys.put(20, "viewmodel");
      // Id 21, "vm", is a separate variable from both 19 and 20 even though all three names are
      // similar.
      sKeys.put(21, "vm");
      // Id 22 is the last entry; with 23 entries starting at 0, the highest valid id is 22.
      sKeys.put(22, "weather");
    }
  }

  /**
   * Nested static class so its 134-entry map is built only when getLayoutId first runs, not when
   * getDataBinder is used on its own.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With java.util.HashMap, the size hint 134 is rounded up to a 256-slot table whose resize
     * threshold at the default 0.75 load factor is 192. All 134 entries therefore fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(134);

    static {
      // Each key is the same literal the matching group method compares against, and each value is
      // the R.layout ID that INTERNAL_LAYOUT_ID_LOOKUP turns into an index. For example,
      // "layout/activity_article_detail_0" gives R.layout.activity_article_detail, which gives
      // index 1, which builds ActivityArticleDetailBindingImpl in group one. A key spelled
      // differently from the group method's literal would break that round trip.
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_feature_0", R.layout.activity_feature);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_media_articles_0", R.layout.activity_media_articles);
      sKeys.put("layout/activity_media_list_0", R.layout.activity_media_list);
      sKeys.put("layout/activity_multiple_articles_0", R.layout.activity_multiple_articles);
      sKeys.put("layout/activity_omikuji_0", R.layout.activity_omikuji);
      sKeys.put("layout/activity_reward_detail_0", R.layout.activity_reward_detail);
      sKeys.put("layout/activity_stock_price_0", R.layout.activity_stock_price);
      sKeys.put("layout/activity_video_settings_0", R.layout.activity_video_settings);
      sKeys.put("layout/activity_weather_news_0", R.layout.activity_weather_news);
      sKeys.put("layout/activity_weather_settings_0", R.layout.activity_weather_settings);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/ad_feedback_bottom_sheet_layout_0", R.layout.ad_feedback_bottom_sheet_layout);
      sKeys.put("layout/ad_feedback_reason_0", R.layout.ad_feedback_reason);
      sKeys.put("layout/area_tab_search_bar_0", R.layout.area_tab_search_bar);
      sKeys.put("layout/area_tab_unset_view_0", R.layout.area_tab_unset_view);
      sKeys.put("layout/confirm_auid_permission_0", R.layout.confirm_auid_permission);
      sKeys.put("layout/confirm_terms_tutorial_0", R.layout.confirm_terms_tutorial);
      sKeys.put("layout/daily_weather_cell_0", R.layout.daily_weather_cell);
      sKeys.put("layout/empty_follow_view_0", R.layout.empty_follow_view);
      sKeys.put("layout/error_view_0", R.layout.error_view);
      sKeys.put("layout/exchange_rate_detail_0", R.layout.exchange_rate_detail);
      sKeys.put("layout/fragment_area_tab_city_setting_0", R.layout.fragment_area_tab_city_setting);
      sKeys.put("layout/fragment_area_tab_prefecture_setting_0", R.layout.fragment_area_tab_prefecture_setting);
      sKeys.put("layout/fragment_area_tab_setting_0", R.layout.fragment_area_tab_setting);
      sKeys.put("layout/fragment_area_tab_setting_keyword_search_0", R.layout.fragment_area_tab_setting_keyword_search);
      sKeys.put("layout/fragment_article_detail_0", R.layout.fragment_article_detail);
      sKeys.put("layout/fragment_article_history_0", R.layout.fragment_article_history);
      sKeys.put("layout/fragment_article_search_0", R.layout.fragment_article_search);
      sKeys.put("layout/fragment_base_articles_list_0", R.layout.fragment_base_articles_list);
      sKeys.put("layout/fragment_empty_follow_0", R.layout.fragment_empty_follow);
      sKeys.put("layout/fragment_feature_0", R.layout.fragment_feature);
      sKeys.put("layout/fragment_feedback_dialog_0", R.layout.fragment_feedback_dialog);
      sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
      sKeys.put("layout/fragment_follow_sort_0", R.layout.fragment_follow_sort);
      sKeys.put("layout/fragment_follow_sort_button_dialog_0", R.layout.fragment_follow_sort_button_dialog);
      sKeys.put("layout/fragment_follow_tutorial_0", R.layout.fragment_follow_tutorial);
      // Entry for the fragment_home round trip. getLayoutId returns R.layout.fragment_home here,
      // and getDataBinder turns it into index 40 and accepts the same tag.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_logout_dialog_0", R.layout.fragment_logout_dialog);
      sKeys.put("layout/fragment_media_articles_0", R.layout.fragment_media_articles);
      sKeys.put("layout/fragment_media_categories_0", R.layout.fragment_media_categories);
      sKeys.put("layout/fragment_media_list_0", R.layout.fragment_media_list);
      sKeys.put("layout/fragment_media_search_0", R.layout.fragment_media_search);
      sKeys.put("layout/fragment_multiple_articles_0", R.layout.fragment_multiple_articles);
      sKeys.put("layout/fragment_notice_list_0", R.layout.fragment_notice_list);
      sKeys.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_omikuji_0", R.layout.fragment_omikuji);
      sKeys.put("layout/fragment_omikuji_dialog_0", R.layout.fragment_omikuji_dialog);
      sKeys.put("layout/fragment_review_dialog_0", R.layout.fragment_review_dialog);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_stock_price_0", R.layout.fragment_stock_price);
      sKeys.put("layout/fragment_tab_article_list_0", R.layout.fragment_tab_article_list);
      sKeys.put("layout/fragment_tab_notice_list_0", R.layout.fragment_tab_notice_list);
      sKeys.put("layout/fragment_tab_promotion_list_0", R.layout.fragment_tab_promotion_list);
      sKeys.put("layout/fragment_tab_sort_0", R.layout.fragment_tab_sort);
      sKeys.put("layout/fragment_tutorial_push_notification_dialog_0", R.layout.fragment_tutorial_push_notification_dialog);
      sKeys.put("layout/fragment_user_demographics_0", R.layout.fragment_user_demographics);
      sKeys.put("layout/fragment_video_setting_0", R.layout.fragment_video_setting);
      // Reverse entry for index 61. Its key matches the literal in createBindingGroupTwo's
      // LAYOUT_GUNOSYCAROUSELADROW case, which is what keeps getLayoutId and getDataBinder
      // consistent for this layout.
      sKeys.put("layout/branodex_carousel_ad_row_0", R.layout.branodex_carousel_ad_row);
      sKeys.put("layout/hourly_weather_cell_0", R.layout.hourly_weather_cell);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
      sKeys.put("layout/layout_progress_0", R.layout.layout_progress);
      sKeys.put("layout/layout_tab_unset_0", R.layout.layout_tab_unset);
      sKeys.put("layout/listrow_area_tab_header_0", R.layout.listrow_area_tab_header);
      sKeys.put("layout/listrow_area_tab_search_0", R.layout.listrow_area_tab_search);
      sKeys.put("layout/listrow_area_tab_setting_button_0", R.layout.listrow_area_tab_setting_button);
      sKeys.put("layout/listrow_area_tab_setting_title_0", R.layout.listrow_area_tab_setting_title);
      sKeys.put("layout/listrow_au_menu_header_0", R.layout.listrow_au_menu_header);
      sKeys.put("layout/listrow_banner_notice_0", R.layout.listrow_banner_notice);
      sKeys.put("layout/listrow_city_setting_0", R.layout.listrow_city_setting);
      sKeys.put("layout/listrow_city_setting_first_character_0", R.layout.listrow_city_setting_first_character);
      sKeys.put("layout/listrow_default_notice_0", R.layout.listrow_default_notice);
      sKeys.put("layout/listrow_district_setting_0", R.layout.listrow_district_setting);
      sKeys.put("layout/listrow_feature_0", R.layout.listrow_feature);
      sKeys.put("layout/listrow_follow_add_button_0", R.layout.listrow_follow_add_button);
      // Reverse entry for index 78, matching the literal in the LAYOUT_LISTROWGUNOSYCAROUSELAD
      // case of createBindingGroupTwo.
      sKeys.put("layout/listrow_branodex_carousel_ad_0", R.layout.listrow_branodex_carousel_ad);
      sKeys.put("layout/listrow_media_0", R.layout.listrow_media);
      sKeys.put("layout/listrow_media_category_0", R.layout.listrow_media_category);
      sKeys.put("layout/listrow_point_reward_topic_0", R.layout.listrow_point_reward_topic);
      sKeys.put("layout/listrow_prefecture_setting_0", R.layout.listrow_prefecture_setting);
      sKeys.put("layout/listrow_present_campaign_topic_0", R.layout.listrow_present_campaign_topic);
      sKeys.put("layout/listrow_progress_0", R.layout.listrow_progress);
      sKeys.put("layout/listrow_promotion_0", R.layout.listrow_promotion);
      sKeys.put("layout/listrow_query_tag_0", R.layout.listrow_query_tag);
      sKeys.put("layout/listrow_recommend_tag_0", R.layout.listrow_recommend_tag);
      sKeys.put("layout/listrow_search_header_0", R.layout.listrow_search_header);
      sKeys.put("layout/listrow_selected_tab_0", R.layout.listrow_selected_tab);
      sKeys.put("layout/listrow_settings_0", R.layout.listrow_settings);
      sKeys.put("layout/listrow_small_notice_0", R.layout.listrow_small_notice);
      sKeys.put("layout/listrow_stock_price_0", R.layout.listrow_stock_price);
      sKeys.put("layout/listrow_synapse_menu_0", R.layout.listrow_synapse_menu);
      sKeys.put("layout/listrow_tab_sort_0", R.layout.listrow_tab_sort);
      sKeys.put("layout/listrow_tabarticle_ad_image_0", R.layout.listrow_tabarticle_ad_image);
      sKeys.put("layout/listrow_tabarticle_ad_image_large_0", R.layout.listrow_tabarticle_ad_image_large);
      sKeys.put("layout/listrow_tabarticle_adg_0", R.layout.listrow_tabarticle_adg);
      sKeys.put("layout/listrow_tabarticle_auto_play_large_video_0", R.layout.listrow_tabarticle_auto_play_large_video);
      sKeys.put("layout/listrow_tabarticle_banner_ad_0", R.layout.listrow_tabarticle_banner_ad);
      sKeys.put("layout/listrow_tabarticle_criteo_ad_0", R.layout.listrow_tabarticle_criteo_ad);
      sKeys.put("layout/listrow_tabarticle_five_ad_0", R.layout.listrow_tabarticle_five_ad);
      sKeys.put("layout/listrow_tabarticle_five_large_ad_0", R.layout.listrow_tabarticle_five_large_ad);
      sKeys.put("layout/listrow_tabarticle_google_ad_0", R.layout.listrow_tabarticle_google_ad);
      sKeys.put("layout/listrow_tabarticle_google_large_ad_0", R.layout.listrow_tabarticle_google_large_ad);
      sKeys.put("layout/listrow_tabarticle_image_0", R.layout.listrow_tabarticle_image);
      sKeys.put("layout/listrow_tabarticle_image_large_0", R.layout.listrow_tabarticle_image_large);
      sKeys.put("layout/listrow_tabarticle_large_0", R.layout.listrow_tabarticle_large);
      sKeys.put("layout/listrow_tabarticle_multi_0", R.layout.listrow_tabarticle_multi);
      sKeys.put("layout/listrow_tabarticle_video_ad_0", R.layout.listrow_tabarticle_video_ad);
      sKeys.put("layout/listrow_tabarticle_video_tab_ad_0", R.layout.listrow_tabarticle_video_tab_ad);
      sKeys.put("layout/listrow_tabsort_section_footer_0", R.layout.listrow_tabsort_section_footer);
      sKeys.put("layout/listrow_tabsort_section_header_0", R.layout.listrow_tabsort_section_header);
      sKeys.put("layout/listrow_tabsort_spacer_0", R.layout.listrow_tabsort_spacer);
      sKeys.put("layout/listrow_version_number_0", R.layout.listrow_version_number);
      sKeys.put("layout/listrow_video_media_list_0", R.layout.listrow_video_media_list);
      sKeys.put("layout/listrow_weather_place_0", R.layout.listrow_weather_place);
      sKeys.put("layout/listrow_weather_settings_header_0", R.layout.listrow_weather_settings_header);
      sKeys.put("layout/listrow_web_view_cell_0", R.layout.listrow_web_view_cell);
      sKeys.put("layout/listrow_widget_0", R.layout.listrow_widget);
      sKeys.put("layout/overlay_ad_feedback_hide_layout_0", R.layout.overlay_ad_feedback_hide_layout);
      sKeys.put("layout/point_reward_dialog_0", R.layout.point_reward_dialog);
      sKeys.put("layout/point_reward_lottery_0", R.layout.point_reward_lottery);
      sKeys.put("layout/present_campaign_dialog_0", R.layout.present_campaign_dialog);
      sKeys.put("layout/recommend_tags_view_0", R.layout.recommend_tags_view);
      sKeys.put("layout/stock_price_detail_0", R.layout.stock_price_detail);
      sKeys.put("layout/stock_price_detail_header_0", R.layout.stock_price_detail_header);
      sKeys.put("layout/tab_sort_howto_tutorial_0", R.layout.tab_sort_howto_tutorial);
      sKeys.put("layout/tab_sort_tutorial_0", R.layout.tab_sort_tutorial);
      // Exact keys matter: "layout/toolbar_0", "layout/toolbar_bottom_0" and
      // "layout/toolbar_multiple_0" are three distinct entries. None is found by prefix matching,
      // because HashMap lookup compares whole strings.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_bottom_0", R.layout.toolbar_bottom);
      sKeys.put("layout/toolbar_multiple_0", R.layout.toolbar_multiple);
      sKeys.put("layout/updated_terms_0", R.layout.updated_terms);
      sKeys.put("layout/video_widget_0", R.layout.video_widget);
      // Last of the 134 entries, one per supported layout. Its key and value correspond to index
      // 134 in INTERNAL_LAYOUT_ID_LOOKUP and to the final case of createBindingGroupThree.
      sKeys.put("layout/view_overlay_banner_0", R.layout.view_overlay_banner);
    }
  }
}
