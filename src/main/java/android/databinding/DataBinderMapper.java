/*
 * Maps data-binding layouts to their binding classes through three separate lookups. getLayoutId
 * turns a tag string such as "layout/item_games_0" into a com.app.vipc.R.layout id. getDataBinder
 * takes that id plus an inflated View and returns the matching binding object by calling that
 * class's static bind method. convertBrIdToString turns a small integer into a property name from
 * a fixed, sorted array. The lookups share no instance state, and the same layouts appear in both
 * switches, so adding a layout needs an import, a bind case and a tag case together.
 */
package android.databinding;

import android.view.View;

import com.app.vipc.databinding.ActivityCircleMatchSummaryBinding;
import com.app.vipc.databinding.ActivityCircleNewHomePageBinding;
import com.app.vipc.databinding.ActivityCirclePostItemDetailBinding;
import com.app.vipc.databinding.ActivityMatchRecommendDetailBinding;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ChartDataUnitBinding;
import com.app.vipc.databinding.ChartRankActivityBinding;
import com.app.vipc.databinding.CircleMessageReplyChatBinding;
import com.app.vipc.databinding.CircleMessageReplyItemBinding;
import com.app.vipc.databinding.CircleMessageReplySolutionBinding;
import com.app.vipc.databinding.CirclePlanFooterBinding;
import com.app.vipc.databinding.CirclePlanHeaderBinding;
import com.app.vipc.databinding.CirclePostCommentItemBinding;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.CircleProRecommendHeaderBinding;
import com.app.vipc.databinding.CircleSheetDigitRankBinding;
import com.app.vipc.databinding.CircleSheetRankRowBinding;
import com.app.vipc.databinding.CircleSheetSportRankBinding;
import com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding;
import com.app.vipc.databinding.CommentActionBarBinding;
import com.app.vipc.databinding.FragmentCircleMainBinding;
import com.app.vipc.databinding.HeaderArticleCommentBinding;
import com.app.vipc.databinding.ImageTvBinding;
import com.app.vipc.databinding.Images9LayoutBinding;
import com.app.vipc.databinding.ImageviewCirclePostBinding;
import com.app.vipc.databinding.Item3dZ3Z6Binding;
import com.app.vipc.databinding.Item3dZxShBinding;
import com.app.vipc.databinding.ItemChartDigitBinding;
import com.app.vipc.databinding.ItemCommentPageListviewBinding;
import com.app.vipc.databinding.ItemGamesBinding;
import com.app.vipc.databinding.ItemJclqBetDisplayBinding;
import com.app.vipc.databinding.ItemJczqBetDisplayBinding;
import com.app.vipc.databinding.ItemLotteryResultBinding;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryFutureBinding;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryPkBinding;
import com.app.vipc.databinding.ItemMatchDetailBbLivePlayerStatisticsBinding;
import com.app.vipc.databinding.ItemMyAttentionBinding;
import com.app.vipc.databinding.ItemMyFansBinding;
import com.app.vipc.databinding.ItemNewChartBinding;
import com.app.vipc.databinding.ItemNewChartDigitBinding;
import com.app.vipc.databinding.ItemNewChartSportBinding;
import com.app.vipc.databinding.ItemNewRankChartBinding;
import com.app.vipc.databinding.ItemNewRankUnitBinding;
import com.app.vipc.databinding.ItemRecommendAttentionBinding;
import com.app.vipc.databinding.ItemSendSsqNumbersBinding;
import com.app.vipc.databinding.ItemViewRecommendJcMatchBinding;
import com.app.vipc.databinding.ItemWebsitesBinding;
import com.app.vipc.databinding.LayoutCircleMatchRecommendBinding;
import com.app.vipc.databinding.LayoutImagesBinding;
import com.app.vipc.databinding.LayoutMatchOddsBinding;
import com.app.vipc.databinding.LayoutMatchOddsItemBinding;
import com.app.vipc.databinding.LayoutNewPlanTitleBinding;
import com.app.vipc.databinding.LayoutSearchItemHistoryBinding;
import com.app.vipc.databinding.LayoutSearchItemHotBinding;
import com.app.vipc.databinding.Lottery3dBallBinding;
import com.app.vipc.databinding.Lottery3dBallZxBinding;
import com.app.vipc.databinding.LotteryBallBinding;
import com.app.vipc.databinding.MatchDetailBbAnalyseExpertBinding;
import com.app.vipc.databinding.MatchDetailBbAnalyseLeagueBinding;
import com.app.vipc.databinding.MatchDetailBbAnalyseOddsBinding;
import com.app.vipc.databinding.MatchDetailBbAnalysePredictBinding;
import com.app.vipc.databinding.MatchDetailBbHistoryFutureBinding;
import com.app.vipc.databinding.MatchDetailBbHistoryPkBinding;
import com.app.vipc.databinding.MatchDetailBbHistoryRecentlyBinding;
import com.app.vipc.databinding.MatchDetailBbLivePlayerStatisticsBinding;
import com.app.vipc.databinding.MatchDetailBbLiveScoresBinding;
import com.app.vipc.databinding.MatchDetailBbLiveTeamStatisticsBinding;
import com.app.vipc.databinding.MatchDetailBbTabAnalyseBinding;
import com.app.vipc.databinding.MatchDetailBbTabHistoryBinding;
import com.app.vipc.databinding.MatchDetailBbTabLiveBinding;
import com.app.vipc.databinding.NewChartHeaderBinding;
import com.app.vipc.databinding.TabIndicatorLayoutBinding;
import com.app.vipc.databinding.ViewRecommendHotBinding;
import com.app.vipc.databinding.ViewRecommendJcMatchBinding;
import com.app.vipc.databinding.ViewSportHotBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.Viewstub3dItemZxBinding;
import com.app.vipc.databinding.Viewstub3dUnitBinding;
import com.app.vipc.databinding.Viewstub3dUnitZxBinding;
import com.app.vipc.databinding.ViewstubSend3dForListBinding;
import com.app.vipc.databinding.ViewstubSendBasketballPlanBinding;
import com.app.vipc.databinding.ViewstubSendFootballPlanBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

/**
 * Package-private and stateless: each method answers from switch constants or a static array, so
 * the result depends only on the arguments.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  /**
   * Nothing is set up here. Every lookup works from compile-time switch labels or the lazily built
   * static array, so one instance can be shared and called any number of times in any order.
   */
  public DataBinderMapper() {
  }

  /**
   * Builds the binding object for one inflated single-root view. It switches on layoutId and hands
   * the view and bindingComponent to the bind method of the one class generated for that layout.
   * Any id not listed, including 0 from a failed getLayoutId lookup, falls through to null, so
   * callers must check for null before using the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A switch on int needs constant case labels, so each com.app.vipc.R.layout value used here
    // must be a compile-time constant. Two layouts with the same id could not both be listed,
    // because duplicate labels do not compile.
    switch(layoutId) {
      // Example: a view inflated from activity_circle_match_summary matches this label and returns
      // the ActivityCircleMatchSummaryBinding produced by bind(view, bindingComponent). No later
      // case is examined, because each case returns at once.
      case com.app.vipc.R.layout.activity_circle_match_summary: return ActivityCircleMatchSummaryBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.activity_circle_new_home_page: return ActivityCircleNewHomePageBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.activity_circle_post_item_detail: return ActivityCirclePostItemDetailBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.activity_match_recommend_detail: return ActivityMatchRecommendDetailBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.activity_send_main: return ActivitySendMainBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.chart_data_unit: return ChartDataUnitBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.chart_rank_activity: return ChartRankActivityBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_message_reply_chat: return CircleMessageReplyChatBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_message_reply_item: return CircleMessageReplyItemBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_message_reply_solution: return CircleMessageReplySolutionBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_plan_footer: return CirclePlanFooterBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_plan_header: return CirclePlanHeaderBinding.bind(view, bindingComponent);
      // Each case calls only the class imported for that layout. Pointing a layout at another
      // binding class would make bind look for views in a hierarchy that does not match it.
      case com.app.vipc.R.layout.circle_post_comment_item: return CirclePostCommentItemBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_post_item_layout: return CirclePostItemLayoutBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_pro_recommend_header: return CircleProRecommendHeaderBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_sheet_digit_rank: return CircleSheetDigitRankBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_sheet_rank_row: return CircleSheetRankRowBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_sheet_sport_rank: return CircleSheetSportRankBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.circle_total_comment_count_layout: return CircleTotalCommentCountLayoutBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.comment_action_bar: return CommentActionBarBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.fragment_circle_main: return FragmentCircleMainBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.header_article_comment: return HeaderArticleCommentBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.image_tv: return ImageTvBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.images_9_layout: return Images9LayoutBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.imageview_circle_post: return ImageviewCirclePostBinding.bind(view, bindingComponent);
      // Layouts whose names start with digits, such as item_3d_z3_z6, still map one to one to a
      // single class, here Item3dZ3Z6Binding. The order of cases has no effect on which one
      // matches.
      case com.app.vipc.R.layout.item_3d_z3_z6: return Item3dZ3Z6Binding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_3d_zx_sh: return Item3dZxShBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_chart_digit: return ItemChartDigitBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_comment_page_listview: return ItemCommentPageListviewBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_games: return ItemGamesBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_jclq_bet_display: return ItemJclqBetDisplayBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_jczq_bet_display: return ItemJczqBetDisplayBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_lottery_result: return ItemLotteryResultBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_match_detail_bb_history_future: return ItemMatchDetailBbHistoryFutureBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_match_detail_bb_history_pk: return ItemMatchDetailBbHistoryPkBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_match_detail_bb_live_player_statistics: return ItemMatchDetailBbLivePlayerStatisticsBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_my_attention: return ItemMyAttentionBinding.bind(view, bindingComponent);
      // item_my_attention and item_my_fans are separate ids with separate binding classes. Each
      // case is picked only by an exact match on its own id.
      case com.app.vipc.R.layout.item_my_fans: return ItemMyFansBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_new_chart: return ItemNewChartBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_new_chart_digit: return ItemNewChartDigitBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_new_chart_sport: return ItemNewChartSportBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_new_rank_chart: return ItemNewRankChartBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_new_rank_unit: return ItemNewRankUnitBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_recommend_attention: return ItemRecommendAttentionBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_send_ssq_numbers: return ItemSendSsqNumbersBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_view_recommend_jc_match: return ItemViewRecommendJcMatchBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.item_websites: return ItemWebsitesBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.layout_circle_match_recommend: return LayoutCircleMatchRecommendBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.layout_images: return LayoutImagesBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.layout_match_odds: return LayoutMatchOddsBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.layout_match_odds_item: return LayoutMatchOddsItemBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.layout_new_plan_title: return LayoutNewPlanTitleBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.layout_search_item_history: return LayoutSearchItemHistoryBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.layout_search_item_hot: return LayoutSearchItemHotBinding.bind(view, bindingComponent);
      // lottery_3d_ball and lottery_3d_ball_zx are distinct layouts, each with its own label. A
      // view of one is never bound by the other's class.
      case com.app.vipc.R.layout.lottery_3d_ball: return Lottery3dBallBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.lottery_3d_ball_zx: return Lottery3dBallZxBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.lottery_ball: return LotteryBallBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_analyse_expert: return MatchDetailBbAnalyseExpertBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_analyse_league: return MatchDetailBbAnalyseLeagueBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_analyse_odds: return MatchDetailBbAnalyseOddsBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_analyse_predict: return MatchDetailBbAnalysePredictBinding.bind(view, bindingComponent);
      // The match_detail_bb_history_future layout here and item_match_detail_bb_history_future
      // above are separate ids bound by different classes. The shared part of their names has no
      // effect on the lookup.
      case com.app.vipc.R.layout.match_detail_bb_history_future: return MatchDetailBbHistoryFutureBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_history_pk: return MatchDetailBbHistoryPkBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_history_recently: return MatchDetailBbHistoryRecentlyBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_live_player_statistics: return MatchDetailBbLivePlayerStatisticsBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_live_scores: return MatchDetailBbLiveScoresBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_live_team_statistics: return MatchDetailBbLiveTeamStatisticsBinding.bind(view, bindingComponent);
      // The three match_detail_bb_tab_* layouts follow the same single-view pattern as every other
      // case. None of them goes through the View[] overload below.
      case com.app.vipc.R.layout.match_detail_bb_tab_analyse: return MatchDetailBbTabAnalyseBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_tab_history: return MatchDetailBbTabHistoryBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.match_detail_bb_tab_live: return MatchDetailBbTabLiveBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.new_chart_header: return NewChartHeaderBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.tab_indicator_layout: return TabIndicatorLayoutBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.view_recommend_hot: return ViewRecommendHotBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.view_recommend_jc_match: return ViewRecommendJcMatchBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.view_sport_hot: return ViewSportHotBinding.bind(view, bindingComponent);
      // Layouts named viewstub_* are bound exactly like the others. The caller passes whichever
      // root view was inflated for the id, and this method does nothing special for stubs.
      case com.app.vipc.R.layout.viewstub_3d_for_list_zx: return Viewstub3dForListZxBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.viewstub_3d_item_zx: return Viewstub3dItemZxBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.viewstub_3d_unit: return Viewstub3dUnitBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.viewstub_3d_unit_zx: return Viewstub3dUnitZxBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.viewstub_send_3d_for_list: return ViewstubSend3dForListBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.viewstub_send_basketball_plan: return ViewstubSendBasketballPlanBinding.bind(view, bindingComponent);
      case com.app.vipc.R.layout.viewstub_send_football_plan: return ViewstubSendFootballPlanBinding.bind(view, bindingComponent);
      // Last listed layout. A layout missing from this switch gets null even if getLayoutId
      // recognises its tag.
      case com.app.vipc.R.layout.viewstub_ssq_for_list: return ViewstubSsqForListBinding.bind(view, bindingComponent);
    }
    // Reached only when no label matched, for example when layoutId is 0 or belongs to a layout
    // without a binding class in this mapper.
    return null;
  }

  /**
   * Overload for a layout whose content arrives as several root views rather than one.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // No layout is mapped for the multi-root form, so every call returns null whatever the
    // arguments. A caller passing a View[] must be ready to get no binding.
    return null;
  }

  /**
   * Resolves a view tag to a layout id in two stages. First it takes tag.hashCode() and switches
   * on it, which quickly narrows the choice to one candidate. Then it compares the full text with
   * equals, so only an exact match counts. Every known tag has the form "layout/<layout name>_0",
   * so a tag with another prefix or suffix, or different capitalisation, matches nothing. 0 means
   * "not found" and, passed on to getDataBinder, yields null.
   */
  int getLayoutId(String tag) {
    // Checked first because tag.hashCode() on a null reference would throw NullPointerException. A
    // view with no tag therefore maps to 0 instead of failing.
    if (tag == null) {
      // Same result as an unknown tag, so callers cannot tell a missing tag from an unrecognised
      // one by the return value.
      return 0;
    }
    // Each case label below is the String.hashCode of one expected tag. Because String.hashCode is
    // defined by the Java specification, these constants stay valid across runs and platforms.
    final int code = tag.hashCode();
    // The case labels are in ascending numeric order, which has no effect on matching. Java
    // forbids duplicate labels, so if two tags ever shared a hash code, both equals checks would
    // have to sit in the same case block.
    switch(code) {
      // Example: tag "layout/item_new_chart_digit_0" has this hash code. It enters this block,
      // passes the equals test and returns R.layout.item_new_chart_digit.
      case -2137264073: {
        // A matching hash code alone does not prove the tag is right, since different strings can
        // share one. This exact comparison rejects such a string instead of returning the wrong
        // layout.
        if(tag.equals("layout/item_new_chart_digit_0")) {
          return com.app.vipc.R.layout.item_new_chart_digit;
        }
        // A hash match that fails equals leaves the switch through this break and ends at return
        // 0, the same result as a hash code that matches no label.
        break;
      }
      case -2063902388: {
        if(tag.equals("layout/item_3d_z3_z6_0")) {
          return com.app.vipc.R.layout.item_3d_z3_z6;
        }
        break;
      }
      case -2053139631: {
        if(tag.equals("layout/match_detail_bb_analyse_odds_0")) {
          return com.app.vipc.R.layout.match_detail_bb_analyse_odds;
        }
        break;
      }
      // "layout/match_detail_bb_history_future_0" and
      // "layout/item_match_detail_bb_history_future_0" are different strings with different hash
      // codes, so they land in separate blocks and return separate ids.
      case -2027513297: {
        if(tag.equals("layout/match_detail_bb_history_future_0")) {
          return com.app.vipc.R.layout.match_detail_bb_history_future;
        }
        break;
      }
      case -2026740285: {
        if(tag.equals("layout/new_chart_header_0")) {
          return com.app.vipc.R.layout.new_chart_header;
        }
        break;
      }
      case -1948856108: {
        if(tag.equals("layout/layout_circle_match_recommend_0")) {
          return com.app.vipc.R.layout.layout_circle_match_recommend;
        }
        break;
      }
      case -1875038933: {
        if(tag.equals("layout/lottery_ball_0")) {
          return com.app.vipc.R.layout.lottery_ball;
        }
        break;
      }
      case -1836840383: {
        if(tag.equals("layout/circle_message_reply_solution_0")) {
          return com.app.vipc.R.layout.circle_message_reply_solution;
        }
        break;
      }
      case -1819416932: {
        if(tag.equals("layout/match_detail_bb_analyse_league_0")) {
          return com.app.vipc.R.layout.match_detail_bb_analyse_league;
        }
        break;
      }
      case -1818599857: {
        if(tag.equals("layout/fragment_circle_main_0")) {
          return com.app.vipc.R.layout.fragment_circle_main;
        }
        break;
      }
      case -1814644679: {
        if(tag.equals("layout/circle_sheet_digit_rank_0")) {
          return com.app.vipc.R.layout.circle_sheet_digit_rank;
        }
        break;
      }
      // "images_9_layout" and "layout_images" are unrelated entries. Each is found only through
      // its own hash code and full-text match.
      case -1757731293: {
        if(tag.equals("layout/images_9_layout_0")) {
          return com.app.vipc.R.layout.images_9_layout;
        }
        break;
      }
      case -1694391471: {
        if(tag.equals("layout/item_match_detail_bb_live_player_statistics_0")) {
          return com.app.vipc.R.layout.item_match_detail_bb_live_player_statistics;
        }
        break;
      }
      case -1665624310: {
        if(tag.equals("layout/match_detail_bb_tab_analyse_0")) {
          return com.app.vipc.R.layout.match_detail_bb_tab_analyse;
        }
        break;
      }
      case -1587136000: {
        if(tag.equals("layout/layout_search_item_history_0")) {
          return com.app.vipc.R.layout.layout_search_item_history;
        }
        break;
      }
      case -1554768918: {
        if(tag.equals("layout/circle_plan_header_0")) {
          return com.app.vipc.R.layout.circle_plan_header;
        }
        break;
      }
      case -1501550402: {
        if(tag.equals("layout/item_new_chart_sport_0")) {
          return com.app.vipc.R.layout.item_new_chart_sport;
        }
        break;
      }
      case -1490474877: {
        if(tag.equals("layout/viewstub_send_3d_for_list_0")) {
          return com.app.vipc.R.layout.viewstub_send_3d_for_list;
        }
        break;
      }
      case -1463056460: {
        if(tag.equals("layout/viewstub_3d_item_zx_0")) {
          return com.app.vipc.R.layout.viewstub_3d_item_zx;
        }
        break;
      }
      case -1398264693: {
        if(tag.equals("layout/item_jclq_bet_display_0")) {
          return com.app.vipc.R.layout.item_jclq_bet_display;
        }
        break;
      }
      case -1365723046: {
        if(tag.equals("layout/header_article_comment_0")) {
          return com.app.vipc.R.layout.header_article_comment;
        }
        break;
      }
      case -1268306861: {
        if(tag.equals("layout/match_detail_bb_live_team_statistics_0")) {
          return com.app.vipc.R.layout.match_detail_bb_live_team_statistics;
        }
        break;
      }
      case -1243041820: {
        if(tag.equals("layout/chart_data_unit_0")) {
          return com.app.vipc.R.layout.chart_data_unit;
        }
        break;
      }
      case -1233275363: {
        if(tag.equals("layout/circle_pro_recommend_header_0")) {
          return com.app.vipc.R.layout.circle_pro_recommend_header;
        }
        break;
      }
      case -1223147155: {
        if(tag.equals("layout/chart_rank_activity_0")) {
          return com.app.vipc.R.layout.chart_rank_activity;
        }
        break;
      }
      case -1185757071: {
        if(tag.equals("layout/item_match_detail_bb_history_future_0")) {
          return com.app.vipc.R.layout.item_match_detail_bb_history_future;
        }
        break;
      }
      case -1023971369: {
        if(tag.equals("layout/match_detail_bb_analyse_expert_0")) {
          return com.app.vipc.R.layout.match_detail_bb_analyse_expert;
        }
        break;
      }
      case -992215917: {
        if(tag.equals("layout/viewstub_3d_for_list_zx_0")) {
          return com.app.vipc.R.layout.viewstub_3d_for_list_zx;
        }
        break;
      }
      case -817965297: {
        if(tag.equals("layout/match_detail_bb_live_player_statistics_0")) {
          return com.app.vipc.R.layout.match_detail_bb_live_player_statistics;
        }
        break;
      }
      case -801803015: {
        if(tag.equals("layout/layout_search_item_hot_0")) {
          return com.app.vipc.R.layout.layout_search_item_hot;
        }
        break;
      }
      case -784123076: {
        if(tag.equals("layout/imageview_circle_post_0")) {
          return com.app.vipc.R.layout.imageview_circle_post;
        }
        break;
      }
      // "layout/viewstub_3d_unit_0" and "layout/viewstub_3d_unit_zx_0" differ only in the suffix
      // before _0. The full equals check keeps the shorter tag from being taken for the longer
      // one, or the reverse.
      case -699649988: {
        if(tag.equals("layout/viewstub_3d_unit_0")) {
          return com.app.vipc.R.layout.viewstub_3d_unit;
        }
        break;
      }
      case -670573014: {
        if(tag.equals("layout/activity_match_recommend_detail_0")) {
          return com.app.vipc.R.layout.activity_match_recommend_detail;
        }
        break;
      }
      case -609415742: {
        if(tag.equals("layout/layout_new_plan_title_0")) {
          return com.app.vipc.R.layout.layout_new_plan_title;
        }
        break;
      }
      case -559237767: {
        if(tag.equals("layout/circle_post_comment_item_0")) {
          return com.app.vipc.R.layout.circle_post_comment_item;
        }
        break;
      }
      case -231490542: {
        if(tag.equals("layout/circle_sheet_sport_rank_0")) {
          return com.app.vipc.R.layout.circle_sheet_sport_rank;
        }
        break;
      }
      case -184388522: {
        if(tag.equals("layout/activity_send_main_0")) {
          return com.app.vipc.R.layout.activity_send_main;
        }
        break;
      }
      case -88651456: {
        if(tag.equals("layout/item_3d_zx_sh_0")) {
          return com.app.vipc.R.layout.item_3d_zx_sh;
        }
        break;
      }
      case -44735624: {
        if(tag.equals("layout/circle_plan_footer_0")) {
          return com.app.vipc.R.layout.circle_plan_footer;
        }
        break;
      }
      case -14903328: {
        if(tag.equals("layout/circle_message_reply_chat_0")) {
          return com.app.vipc.R.layout.circle_message_reply_chat;
        }
        break;
      }
      case 44191421: {
        if(tag.equals("layout/item_jczq_bet_display_0")) {
          return com.app.vipc.R.layout.item_jczq_bet_display;
        }
        break;
      }
      // Worked path: getLayoutId("layout/item_games_0") switches to this label, equals succeeds
      // and R.layout.item_games is returned. getDataBinder(component, view, that id) then returns
      // ItemGamesBinding.bind(view, component).
      case 67640267: {
        if(tag.equals("layout/item_games_0")) {
          return com.app.vipc.R.layout.item_games;
        }
        break;
      }
      // Hash codes close in value, like this one and the next label, have no bearing on each
      // other. Only an exact label match followed by equality returns an id.
      case 168066267: {
        if(tag.equals("layout/circle_message_reply_item_0")) {
          return com.app.vipc.R.layout.circle_message_reply_item;
        }
        break;
      }
      case 169139706: {
        if(tag.equals("layout/tab_indicator_layout_0")) {
          return com.app.vipc.R.layout.tab_indicator_layout;
        }
        break;
      }
      case 205817827: {
        if(tag.equals("layout/viewstub_3d_unit_zx_0")) {
          return com.app.vipc.R.layout.viewstub_3d_unit_zx;
        }
        break;
      }
      case 230482198: {
        if(tag.equals("layout/item_chart_digit_0")) {
          return com.app.vipc.R.layout.item_chart_digit;
        }
        break;
      }
      case 247187782: {
        if(tag.equals("layout/item_view_recommend_jc_match_0")) {
          return com.app.vipc.R.layout.item_view_recommend_jc_match;
        }
        break;
      }
      case 253976917: {
        if(tag.equals("layout/match_detail_bb_live_scores_0")) {
          return com.app.vipc.R.layout.match_detail_bb_live_scores;
        }
        break;
      }
      case 282316675: {
        if(tag.equals("layout/item_my_attention_0")) {
          return com.app.vipc.R.layout.item_my_attention;
        }
        break;
      }
      case 352942515: {
        if(tag.equals("layout/activity_circle_post_item_detail_0")) {
          return com.app.vipc.R.layout.activity_circle_post_item_detail;
        }
        break;
      }
      case 355632066: {
        if(tag.equals("layout/circle_sheet_rank_row_0")) {
          return com.app.vipc.R.layout.circle_sheet_rank_row;
        }
        break;
      }
      case 420916924: {
        if(tag.equals("layout/viewstub_send_football_plan_0")) {
          return com.app.vipc.R.layout.viewstub_send_football_plan;
        }
        break;
      }
      case 443099293: {
        if(tag.equals("layout/activity_circle_new_home_page_0")) {
          return com.app.vipc.R.layout.activity_circle_new_home_page;
        }
        break;
      }
      case 464525497: {
        if(tag.equals("layout/layout_images_0")) {
          return com.app.vipc.R.layout.layout_images;
        }
        break;
      }
      case 518549177: {
        if(tag.equals("layout/activity_circle_match_summary_0")) {
          return com.app.vipc.R.layout.activity_circle_match_summary;
        }
        break;
      }
      case 526300336: {
        if(tag.equals("layout/item_websites_0")) {
          return com.app.vipc.R.layout.item_websites;
        }
        break;
      }
      case 531932284: {
        if(tag.equals("layout/lottery_3d_ball_zx_0")) {
          return com.app.vipc.R.layout.lottery_3d_ball_zx;
        }
        break;
      }
      case 583492765: {
        if(tag.equals("layout/item_comment_page_listview_0")) {
          return com.app.vipc.R.layout.item_comment_page_listview;
        }
        break;
      }
      case 586542558: {
        if(tag.equals("layout/view_sport_hot_0")) {
          return com.app.vipc.R.layout.view_sport_hot;
        }
        break;
      }
      case 739756282: {
        if(tag.equals("layout/viewstub_ssq_for_list_0")) {
          return com.app.vipc.R.layout.viewstub_ssq_for_list;
        }
        break;
      }
      case 748267474: {
        if(tag.equals("layout/circle_post_item_layout_0")) {
          return com.app.vipc.R.layout.circle_post_item_layout;
        }
        break;
      }
      case 776925003: {
        if(tag.equals("layout/item_lottery_result_0")) {
          return com.app.vipc.R.layout.item_lottery_result;
        }
        break;
      }
      case 1053684646: {
        if(tag.equals("layout/view_recommend_hot_0")) {
          return com.app.vipc.R.layout.view_recommend_hot;
        }
        break;
      }
      case 1097778973: {
        if(tag.equals("layout/item_send_ssq_numbers_0")) {
          return com.app.vipc.R.layout.item_send_ssq_numbers;
        }
        break;
      }
      case 1132504398: {
        if(tag.equals("layout/match_detail_bb_analyse_predict_0")) {
          return com.app.vipc.R.layout.match_detail_bb_analyse_predict;
        }
        break;
      }
      case 1161691586: {
        if(tag.equals("layout/item_new_rank_chart_0")) {
          return com.app.vipc.R.layout.item_new_rank_chart;
        }
        break;
      }
      case 1216567327: {
        if(tag.equals("layout/layout_match_odds_0")) {
          return com.app.vipc.R.layout.layout_match_odds;
        }
        break;
      }
      // Several tags start with "layout/item_new_" followed by different endings. Because the
      // comparison covers the whole string, "layout/item_new_chart_0" returns only item_new_chart
      // and never item_new_chart_digit or item_new_chart_sport.
      case 1247488393: {
        if(tag.equals("layout/item_new_chart_0")) {
          return com.app.vipc.R.layout.item_new_chart;
        }
        break;
      }
      case 1257094000: {
        if(tag.equals("layout/circle_total_comment_count_layout_0")) {
          return com.app.vipc.R.layout.circle_total_comment_count_layout;
        }
        break;
      }
      case 1287814548: {
        if(tag.equals("layout/match_detail_bb_history_recently_0")) {
          return com.app.vipc.R.layout.match_detail_bb_history_recently;
        }
        break;
      }
      case 1413341671: {
        if(tag.equals("layout/match_detail_bb_history_pk_0")) {
          return com.app.vipc.R.layout.match_detail_bb_history_pk;
        }
        break;
      }
      case 1485853557: {
        if(tag.equals("layout/layout_match_odds_item_0")) {
          return com.app.vipc.R.layout.layout_match_odds_item;
        }
        break;
      }
      // The item_ and plain forms of match_detail_bb_history_pk each have their own block. A new
      // layout whose name overlaps an existing one still needs its own hash case.
      case 1655669033: {
        if(tag.equals("layout/item_match_detail_bb_history_pk_0")) {
          return com.app.vipc.R.layout.item_match_detail_bb_history_pk;
        }
        break;
      }
      case 1714244124: {
        if(tag.equals("layout/image_tv_0")) {
          return com.app.vipc.R.layout.image_tv;
        }
        break;
      }
      case 1752931051: {
        if(tag.equals("layout/match_detail_bb_tab_history_0")) {
          return com.app.vipc.R.layout.match_detail_bb_tab_history;
        }
        break;
      }
      case 1804187236: {
        if(tag.equals("layout/viewstub_send_basketball_plan_0")) {
          return com.app.vipc.R.layout.viewstub_send_basketball_plan;
        }
        break;
      }
      case 1826705736: {
        if(tag.equals("layout/view_recommend_jc_match_0")) {
          return com.app.vipc.R.layout.view_recommend_jc_match;
        }
        break;
      }
      case 1968107709: {
        if(tag.equals("layout/item_my_fans_0")) {
          return com.app.vipc.R.layout.item_my_fans;
        }
        break;
      }
      case 1993727013: {
        if(tag.equals("layout/item_recommend_attention_0")) {
          return com.app.vipc.R.layout.item_recommend_attention;
        }
        break;
      }
      case 2082599970: {
        if(tag.equals("layout/item_new_rank_unit_0")) {
          return com.app.vipc.R.layout.item_new_rank_unit;
        }
        break;
      }
      case 2090357600: {
        if(tag.equals("layout/comment_action_bar_0")) {
          return com.app.vipc.R.layout.comment_action_bar;
        }
        break;
      }
      case 2109080131: {
        if(tag.equals("layout/lottery_3d_ball_0")) {
          return com.app.vipc.R.layout.lottery_3d_ball;
        }
        break;
      }
      // Last label, the largest hash code in the table. Its position follows only from the
      // ascending order and does not change the outcome.
      case 2111980471: {
        if(tag.equals("layout/match_detail_bb_tab_live_0")) {
          return com.app.vipc.R.layout.match_detail_bb_tab_live;
        }
        break;
      }
    }
    // Reached for any non-null tag that is not one of the listed strings, including a known name
    // with a suffix other than _0.
    return 0;
  }

  /**
   * Turns a numeric id into the name stored at that index of InnerBrLookup.sKeys. The id is just
   * an array position: 0 gives "_all", 1 gives "analyse", 2 gives "baseInfo".
   */
  String convertBrIdToString(int id) {
    // The bounds test stops negative ids, or ids at or past the array length, from throwing
    // ArrayIndexOutOfBoundsException. For example, -1 returns null, and so does an id equal to
    // sKeys.length.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        // Null is the only signal that an id is out of range. Callers comparing the result must
        // handle it before calling methods on the string.
        return null;
    }
    // Reading sKeys.length on the line above already triggers initialization of InnerBrLookup, so
    // the array exists by the time this index is read.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder, so the name array is built only when a method first touches
   * InnerBrLookup.sKeys, through the normal Java class-initialization rules. Mappers that never
   * convert an id never allocate it.
   */
  private static class InnerBrLookup {
    /**
     * Sorted in ascending character-code order, with "_all" first because '_' comes before
     * lowercase letters. Each name's id is its index, so inserting an entry in the middle moves
     * every later name to a new number. Any code that stores these numbers must change at the same
     * time.
     */
    static String[] sKeys = new String[] {
      "_all",
      "analyse",
      "baseInfo",
      "blueText",
      "bonus",
      "bonusVisible",
      "btnGone",
      "chartType",
      "chat",
      "chatInfo",
      "commentCount",
      "content",
      "data",
      "dateVisible",
      "deleteVisible",
      "dxfInfo",
      "five",
      "four",
      "futureMatch",
      "guestOverTime",
      "guestTextColor",
      "headerVisible",
      "history",
      "homeOverTime",
      "homeTextColor",
      "hot",
      "image",
      "imageCount",
      "imageUrl",
      "index",
      "info",
      "isEditplanHide",
      "isEmpty",
      "isEmptyHintShow",
      "isHide",
      "isJianHaoEmpty",
      "isMySheet",
      "isShaHao",
      "isShowRedPoint",
      "isSport",
      "isWeek",
      "issueInfo",
      "live",
      "match",
      "match1",
      "match2",
      "matchTips",
      "maxLines",
      "name",
      "newFans",
      "one",
      "pk",
      "pl3Fc3dBallPosition",
      "placeHolder",
      "player",
      "pos",
      "pos2",
      "pos3",
      "position",
      "rank",
      "rankImage",
      "redText",
      "replyInfo",
      "result",
      "resultTextColor",
      "rfInfo",
      "solution",
      "ssqDltBallData",
      "ssqDltBallPosition",
      "status",
      "tagType",
      "text",
      "text1",
      "text1Red",
      "text2",
      "text2Trend",
      "text3",
      "text4",
      "text4Trend",
      "text5",
      "textRed",
      "three",
      "title",
      "titleImage",
      "two",
      "type",
      "unit",
      "user",
      "userInfo"
    };
  }
}
