/*
 * Maps Android data binding layouts to their binding classes and back. getDataBinder takes an
 * inflated root view and its layout resource id and returns the matching ViewDataBinding. For most
 * layouts it calls the binding class's static bind method. For the two layouts that have
 * resource-qualifier variants, it builds the variant implementation chosen by the view's tag.
 * getLayoutId turns such a tag string into a layout resource id, and convertBrIdToString turns a
 * binding variable id into its name through a fixed array; the class holds no instance state, so
 * these methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import callerex.sparta.R;

/**
 * Package-private, so only code in the android.databinding package can reach it; each lookup is a
 * plain switch over constants, with nothing cached between calls.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  /**
   * Takes no arguments and sets nothing, since every lookup works only from its parameters and
   * static data.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns null when layoutId matches no case below, and throws when the root view of a
   * two-variant layout has a missing or unrecognised tag. bindingComponent is passed on unchanged
   * to the binding. For example, R.layout.item_news returns ItemNewsBinding.bind(view,
   * bindingComponent), while R.layout.activity_live also needs view.getTag() to equal one of the
   * two activity_live tag strings below.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layout ids are distinct resource constants, so each case stands for exactly one layout. A
    // layout with a single variant only needs a case returning its bind result; a layout with
    // several qualifier variants needs a tag switch like the activity_live and fragment_news
    // blocks.
    switch(layoutId) {
                // Single-variant layouts delegate to the binding class's static bind, which
                // receives the same root view and component.
                case R.layout.activity_article_pager:
                    return callerex.sparta.databinding.ActivityArticlePagerBinding.bind(view, bindingComponent);
                case R.layout.activity_cup:
                    return callerex.sparta.databinding.ActivityCupBinding.bind(view, bindingComponent);
                case R.layout.activity_detail_news:
                    return callerex.sparta.databinding.ActivityDetailNewsBinding.bind(view, bindingComponent);
                // activity_live has a default variant and a sw600dp variant with different binding
                // implementations, so the layout id alone cannot pick the class.
                case R.layout.activity_live: {
                  // The view tag tells which resource qualifier variant was inflated
                  final Object tag = view.getTag();
                  // A root without a tag cannot be matched to a variant, so this fails at once
                  // instead of falling back to the default one.
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  // Switching on the tag's hashCode narrows the search to one candidate string,
                  // and the equals check inside each case confirms it, because different objects
                  // can share a hash code. On a mismatch the case breaks out to the exception
                  // below.
                  switch(tag.hashCode()) {
                    case 402890728: {
                      // The tag must match the full folder-qualified path including the _0 suffix,
                      // so a tag such as layout-land/activity_live_0 matches neither case and
                      // throws.
                      if(tag.equals("layout/activity_live_0")) {
                        return new callerex.sparta.databinding.ActivityLiveBindingImpl(bindingComponent, view);
                      }
                      break;
                    }
                    case -1015394567: {
                      if(tag.equals("layout-sw600dp/activity_live_0")) {
                        // The sw600dp tag selects its own implementation, built through its
                        // constructor rather than a static bind.
                        return new callerex.sparta.databinding.ActivityLiveBindingSw600dpImpl(bindingComponent, view);
                      }
                      break;
                    }
                  }
                  // Reached when the tag is non-null but equals neither known string, including a
                  // hash match whose equals check failed.
                  throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                }
                case R.layout.activity_login:
                    return callerex.sparta.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case R.layout.activity_lost_password:
                    return callerex.sparta.databinding.ActivityLostPasswordBinding.bind(view, bindingComponent);
                case R.layout.activity_magazine:
                    return callerex.sparta.databinding.ActivityMagazineBinding.bind(view, bindingComponent);
                case R.layout.activity_main_menu:
                    return callerex.sparta.databinding.ActivityMainMenuBinding.bind(view, bindingComponent);
                case R.layout.activity_match:
                    return callerex.sparta.databinding.ActivityMatchBinding.bind(view, bindingComponent);
                case R.layout.activity_news:
                    return callerex.sparta.databinding.ActivityNewsBinding.bind(view, bindingComponent);
                case R.layout.activity_profile:
                    return callerex.sparta.databinding.ActivityProfileBinding.bind(view, bindingComponent);
                case R.layout.activity_question:
                    return callerex.sparta.databinding.ActivityQuestionBinding.bind(view, bindingComponent);
                case R.layout.activity_registration:
                    return callerex.sparta.databinding.ActivityRegistrationBinding.bind(view, bindingComponent);
                case R.layout.activity_resend_activation_link:
                    return callerex.sparta.databinding.ActivityResendActivationLinkBinding.bind(view, bindingComponent);
                case R.layout.activity_stream_video:
                    return callerex.sparta.databinding.ActivityStreamVideoBinding.bind(view, bindingComponent);
                case R.layout.activity_team:
                    return callerex.sparta.databinding.ActivityTeamBinding.bind(view, bindingComponent);
                case R.layout.activity_terms_of_use:
                    return callerex.sparta.databinding.ActivityTermsOfUseBinding.bind(view, bindingComponent);
                case R.layout.activity_video_streams:
                    return callerex.sparta.databinding.ActivityVideoStreamsBinding.bind(view, bindingComponent);
                case R.layout.fragment_add_ticket:
                    return callerex.sparta.databinding.FragmentAddTicketBinding.bind(view, bindingComponent);
                case R.layout.fragment_articles:
                    return callerex.sparta.databinding.FragmentArticlesBinding.bind(view, bindingComponent);
                case R.layout.fragment_change_password:
                    return callerex.sparta.databinding.FragmentChangePasswordBinding.bind(view, bindingComponent);
                case R.layout.fragment_detail_news:
                    return callerex.sparta.databinding.FragmentDetailNewsBinding.bind(view, bindingComponent);
                case R.layout.fragment_detail_social_network:
                    return callerex.sparta.databinding.FragmentDetailSocialNetworkBinding.bind(view, bindingComponent);
                case R.layout.fragment_live_match_details:
                    return callerex.sparta.databinding.FragmentLiveMatchDetailsBinding.bind(view, bindingComponent);
                case R.layout.fragment_live_match_statistics:
                    return callerex.sparta.databinding.FragmentLiveMatchStatisticsBinding.bind(view, bindingComponent);
                case R.layout.fragment_magazines:
                    return callerex.sparta.databinding.FragmentMagazinesBinding.bind(view, bindingComponent);
                case R.layout.fragment_match:
                    return callerex.sparta.databinding.FragmentMatchBinding.bind(view, bindingComponent);
                case R.layout.fragment_match_gallery:
                    return callerex.sparta.databinding.FragmentMatchGalleryBinding.bind(view, bindingComponent);
                case R.layout.fragment_match_report:
                    return callerex.sparta.databinding.FragmentMatchReportBinding.bind(view, bindingComponent);
                case R.layout.fragment_match_rosters:
                    return callerex.sparta.databinding.FragmentMatchRostersBinding.bind(view, bindingComponent);
                // fragment_news uses the same tag dispatch as activity_live, but its variants are
                // the default folder and the large qualifier.
                case R.layout.fragment_news: {
                  final Object tag = view.getTag();
                  // Same rule as for activity_live: with no tag, no variant can be chosen.
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  switch(tag.hashCode()) {
                    case -1166123684: {
                      // layout-large/fragment_news_0 picks the large implementation and
                      // layout/fragment_news_0 picks the default one; any other string falls
                      // through to the exception.
                      if(tag.equals("layout-large/fragment_news_0")) {
                        return new callerex.sparta.databinding.FragmentNewsBindingLargeImpl(bindingComponent, view);
                      }
                      break;
                    }
                    case -953142866: {
                      if(tag.equals("layout/fragment_news_0")) {
                        return new callerex.sparta.databinding.FragmentNewsBindingImpl(bindingComponent, view);
                      }
                      break;
                    }
                  }
                  // A tag that is present but unknown is a hard error here, unlike an unknown
                  // layout id, which only yields null.
                  throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                }
                case R.layout.fragment_page_magazine:
                    return callerex.sparta.databinding.FragmentPageMagazineBinding.bind(view, bindingComponent);
                case R.layout.fragment_profile:
                    return callerex.sparta.databinding.FragmentProfileBinding.bind(view, bindingComponent);
                case R.layout.fragment_settings:
                    return callerex.sparta.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
                case R.layout.fragment_video_streams:
                    return callerex.sparta.databinding.FragmentVideoStreamsBinding.bind(view, bindingComponent);
                case R.layout.header_magazine:
                    return callerex.sparta.databinding.HeaderMagazineBinding.bind(view, bindingComponent);
                case R.layout.header_magazine_stream:
                    return callerex.sparta.databinding.HeaderMagazineStreamBinding.bind(view, bindingComponent);
                case R.layout.header_view_news:
                    return callerex.sparta.databinding.HeaderViewNewsBinding.bind(view, bindingComponent);
                case R.layout.header_view_roster:
                    return callerex.sparta.databinding.HeaderViewRosterBinding.bind(view, bindingComponent);
                case R.layout.item_answer:
                    return callerex.sparta.databinding.ItemAnswerBinding.bind(view, bindingComponent);
                case R.layout.item_article:
                    return callerex.sparta.databinding.ItemArticleBinding.bind(view, bindingComponent);
                case R.layout.item_live_match_message:
                    return callerex.sparta.databinding.ItemLiveMatchMessageBinding.bind(view, bindingComponent);
                case R.layout.item_magazine:
                    return callerex.sparta.databinding.ItemMagazineBinding.bind(view, bindingComponent);
                case R.layout.item_news:
                    return callerex.sparta.databinding.ItemNewsBinding.bind(view, bindingComponent);
                case R.layout.item_news_image:
                    return callerex.sparta.databinding.ItemNewsImageBinding.bind(view, bindingComponent);
                case R.layout.item_roster:
                    return callerex.sparta.databinding.ItemRosterBinding.bind(view, bindingComponent);
                case R.layout.item_roster_title:
                    return callerex.sparta.databinding.ItemRosterTitleBinding.bind(view, bindingComponent);
                case R.layout.item_settings_layout:
                    return callerex.sparta.databinding.ItemSettingsLayoutBinding.bind(view, bindingComponent);
                case R.layout.item_stats:
                    return callerex.sparta.databinding.ItemStatsBinding.bind(view, bindingComponent);
                case R.layout.item_stream:
                    return callerex.sparta.databinding.ItemStreamBinding.bind(view, bindingComponent);
                case R.layout.view_calendar:
                    return callerex.sparta.databinding.ViewCalendarBinding.bind(view, bindingComponent);
                case R.layout.view_main_menu_buttons:
                    return callerex.sparta.databinding.ViewMainMenuButtonsBinding.bind(view, bindingComponent);
                case R.layout.view_match_field:
                    return callerex.sparta.databinding.ViewMatchFieldBinding.bind(view, bindingComponent);
                case R.layout.view_no_connection:
                    return callerex.sparta.databinding.ViewNoConnectionBinding.bind(view, bindingComponent);
                case R.layout.view_player_profile:
                    return callerex.sparta.databinding.ViewPlayerProfileBinding.bind(view, bindingComponent);
    }
    // Any id not handled above, such as a layout without binding variables or an id from another
    // package, gives null rather than an exception, so callers must check the result.
    return null;
  }

  /**
   * Returns null for every layout id and every array, including an empty one, so no layout is
   * bound from several root views through this method.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  // Maps a layout tag to its layout resource id, 0 if unknown
  int getLayoutId(String tag) {
    // Null is treated like an unknown tag and gives 0, instead of reaching tag.hashCode() below
    // and throwing a NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Each case pairs a hash bucket with an exact equals check, and a tag whose hash hits a case
    // but whose text differs breaks out and ends at return 0. For example, layout/item_news_0
    // reaches the case that returns R.layout.item_news, while layout/item_news_1 returns 0.
    switch(tag.hashCode()) {
      // Case labels are listed in ascending order, but a switch jumps by value, so order does not
      // change the result. Two cases may not share a label, so tags with equal hashes would have
      // to share one case with several equals checks.
      case -2043900494: {
        if(tag.equals("layout/item_live_match_message_0")) {
          return R.layout.item_live_match_message;
        }
        break;
      }
      case -1928022799: {
        if(tag.equals("layout/header_view_news_0")) {
          return R.layout.header_view_news;
        }
        break;
      }
      case -1657531708: {
        if(tag.equals("layout/activity_cup_0")) {
          return R.layout.activity_cup;
        }
        break;
      }
      case -1633898967: {
        if(tag.equals("layout/item_stats_0")) {
          return R.layout.item_stats;
        }
        break;
      }
      case -1455977205: {
        if(tag.equals("layout/item_news_0")) {
          return R.layout.item_news;
        }
        break;
      }
      case -1384091236: {
        if(tag.equals("layout/activity_lost_password_0")) {
          return R.layout.activity_lost_password;
        }
        break;
      }
      case -1357937140: {
        if(tag.equals("layout/item_magazine_0")) {
          return R.layout.item_magazine;
        }
        break;
      }
      case -1287982986: {
        if(tag.equals("layout/fragment_video_streams_0")) {
          return R.layout.fragment_video_streams;
        }
        break;
      }
      // Both layout-large/fragment_news_0 here and layout/fragment_news_0 further down return
      // R.layout.fragment_news, so this lookup drops the variant; getDataBinder recovers it from
      // the tag itself.
      case -1166123684: {
        if(tag.equals("layout-large/fragment_news_0")) {
          return R.layout.fragment_news;
        }
        break;
      }
      case -1154357935: {
        if(tag.equals("layout/fragment_change_password_0")) {
          return R.layout.fragment_change_password;
        }
        break;
      }
      case -1059330488: {
        if(tag.equals("layout/fragment_detail_news_0")) {
          return R.layout.fragment_detail_news;
        }
        break;
      }
      // layout-sw600dp/activity_live_0 and layout/activity_live_0 both map to
      // R.layout.activity_live, the same two tags getDataBinder accepts for that layout.
      case -1015394567: {
        if(tag.equals("layout-sw600dp/activity_live_0")) {
          return R.layout.activity_live;
        }
        break;
      }
      case -978947312: {
        if(tag.equals("layout/activity_magazine_0")) {
          return R.layout.activity_magazine;
        }
        break;
      }
      case -953142866: {
        if(tag.equals("layout/fragment_news_0")) {
          return R.layout.fragment_news;
        }
        break;
      }
      case -929432202: {
        if(tag.equals("layout/item_answer_0")) {
          return R.layout.item_answer;
        }
        break;
      }
      case -802106581: {
        if(tag.equals("layout/activity_main_menu_0")) {
          return R.layout.activity_main_menu;
        }
        break;
      }
      case -518952197: {
        if(tag.equals("layout/activity_resend_activation_link_0")) {
          return R.layout.activity_resend_activation_link;
        }
        break;
      }
      case -487915124: {
        if(tag.equals("layout/fragment_match_0")) {
          return R.layout.fragment_match;
        }
        break;
      }
      case -481694461: {
        if(tag.equals("layout/item_roster_0")) {
          return R.layout.item_roster;
        }
        break;
      }
      case -321107855: {
        if(tag.equals("layout/view_player_profile_0")) {
          return R.layout.view_player_profile;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -226421361: {
        if(tag.equals("layout/header_magazine_stream_0")) {
          return R.layout.header_magazine_stream;
        }
        break;
      }
      case -183718395: {
        if(tag.equals("layout/fragment_add_ticket_0")) {
          return R.layout.fragment_add_ticket;
        }
        break;
      }
      case -181312939: {
        if(tag.equals("layout/fragment_match_rosters_0")) {
          return R.layout.fragment_match_rosters;
        }
        break;
      }
      case 13981094: {
        if(tag.equals("layout/fragment_magazines_0")) {
          return R.layout.fragment_magazines;
        }
        break;
      }
      case 29403776: {
        if(tag.equals("layout/activity_article_pager_0")) {
          return R.layout.activity_article_pager;
        }
        break;
      }
      case 118356608: {
        if(tag.equals("layout/item_article_0")) {
          return R.layout.item_article;
        }
        break;
      }
      case 173422306: {
        if(tag.equals("layout/activity_question_0")) {
          return R.layout.activity_question;
        }
        break;
      }
      case 226534197: {
        if(tag.equals("layout/activity_video_streams_0")) {
          return R.layout.activity_video_streams;
        }
        break;
      }
      case 254927761: {
        if(tag.equals("layout/fragment_detail_social_network_0")) {
          return R.layout.fragment_detail_social_network;
        }
        break;
      }
      case 261284683: {
        if(tag.equals("layout/activity_match_0")) {
          return R.layout.activity_match;
        }
        break;
      }
      case 318162020: {
        if(tag.equals("layout/view_calendar_0")) {
          return R.layout.view_calendar;
        }
        break;
      }
      case 318814876: {
        if(tag.equals("layout/item_roster_title_0")) {
          return R.layout.item_roster_title;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case 402890728: {
        if(tag.equals("layout/activity_live_0")) {
          return R.layout.activity_live;
        }
        break;
      }
      case 456498191: {
        if(tag.equals("layout/activity_news_0")) {
          return R.layout.activity_news;
        }
        break;
      }
      case 627611929: {
        if(tag.equals("layout/activity_team_0")) {
          return R.layout.activity_team;
        }
        break;
      }
      case 727311113: {
        if(tag.equals("layout/fragment_match_report_0")) {
          return R.layout.fragment_match_report;
        }
        break;
      }
      case 808977656: {
        if(tag.equals("layout/view_no_connection_0")) {
          return R.layout.view_no_connection;
        }
        break;
      }
      case 917021203: {
        if(tag.equals("layout/activity_terms_of_use_0")) {
          return R.layout.activity_terms_of_use;
        }
        break;
      }
      case 1061750503: {
        if(tag.equals("layout/item_news_image_0")) {
          return R.layout.item_news_image;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return R.layout.fragment_settings;
        }
        break;
      }
      case 1149023081: {
        if(tag.equals("layout/header_view_roster_0")) {
          return R.layout.header_view_roster;
        }
        break;
      }
      case 1185193333: {
        if(tag.equals("layout/activity_registration_0")) {
          return R.layout.activity_registration;
        }
        break;
      }
      case 1279368151: {
        if(tag.equals("layout/fragment_live_match_statistics_0")) {
          return R.layout.fragment_live_match_statistics;
        }
        break;
      }
      case 1286685080: {
        if(tag.equals("layout/fragment_articles_0")) {
          return R.layout.fragment_articles;
        }
        break;
      }
      case 1310864274: {
        if(tag.equals("layout/header_magazine_0")) {
          return R.layout.header_magazine;
        }
        break;
      }
      case 1344797003: {
        if(tag.equals("layout/fragment_page_magazine_0")) {
          return R.layout.fragment_page_magazine;
        }
        break;
      }
      case 1361061048: {
        if(tag.equals("layout/item_stream_0")) {
          return R.layout.item_stream;
        }
        break;
      }
      case 1582395216: {
        if(tag.equals("layout/item_settings_layout_0")) {
          return R.layout.item_settings_layout;
        }
        break;
      }
      case 1658162332: {
        if(tag.equals("layout/view_match_field_0")) {
          return R.layout.view_match_field;
        }
        break;
      }
      case 1713192135: {
        if(tag.equals("layout/activity_detail_news_0")) {
          return R.layout.activity_detail_news;
        }
        break;
      }
      case 1744690143: {
        if(tag.equals("layout/fragment_match_gallery_0")) {
          return R.layout.fragment_match_gallery;
        }
        break;
      }
      case 1940278000: {
        if(tag.equals("layout/fragment_profile_0")) {
          return R.layout.fragment_profile;
        }
        break;
      }
      case 1985107704: {
        if(tag.equals("layout/activity_stream_video_0")) {
          return R.layout.activity_stream_video;
        }
        break;
      }
      case 2032478352: {
        if(tag.equals("layout/fragment_live_match_details_0")) {
          return R.layout.fragment_live_match_details;
        }
        break;
      }
      case 2079023619: {
        if(tag.equals("layout/view_main_menu_buttons_0")) {
          return R.layout.view_main_menu_buttons;
        }
        break;
      }
    }
    // Reached for any non-null tag not listed above; 0 is never a valid Android resource id, so
    // callers can test the result against it.
    return 0;
  }

  /**
   * Index 0 holds _all and the rest follow in array order, so id 11 returns match and id 22
   * returns user.
   */
  String convertBrIdToString(int id) {
    // Negative ids, and ids at or past sKeys.length (23 entries here), return null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  // Binding variable names indexed by their BR id
  private static class InnerBrLookup {
    /**
     * The position of each name is its id, so the entries must keep this order, and inserting a
     * name shifts the id of every name after it; after _all the names run alphabetically.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"active"
      ,"answer"
      ,"article"
      ,"calendar"
      ,"checked"
      ,"cup"
      ,"infoShown"
      ,"isConnected"
      ,"isCzechLeague"
      ,"magazine"
      ,"match"
      ,"message"
      ,"news"
      ,"number"
      ,"player"
      ,"pushType"
      ,"question"
      ,"roster"
      ,"stats"
      ,"stream"
      ,"team"
      ,"user"};
  }
}
