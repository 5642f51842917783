/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for 102 layouts.
 * The static SparseIntArray `layoutIds` maps each R.layout id to a dense local number from 1 to
 * 102. `getDataBinder` switches on that number, checks that the view's tag names the same layout,
 * and constructs that layout's binding class over the view. The reverse direction, from a tag
 * string back to an R.layout id, goes through the HashMap in `InnerLayoutIdLookup` and is served
 * by `getLayoutId`. Both tables are filled once by static initializers. Adding or removing a
 * layout means editing the constants, both tables and a switch case together.
 */
package com.vallelia.loader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ToolbarHeaderBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.ErrorDialogBindingImpl;
import app.databinding.ChildViewBindingImpl;
import app.databinding.RollCageViewBindingImpl;
import app.databinding.OrderIdBindingImpl;
import app.databinding.KeyValueBindingImpl;
import app.databinding.RollCardBindingImpl;
import app.databinding.NavDrawerBindingImpl;
import app.databinding.ErrorDialogBindingImpl2;
import app.databinding.FcParentBindingImpl;
import app.databinding.SdpViewBindingImpl;
import app.databinding.OrderIdBindingImpl2;
import app.databinding.PendingToteBindingImpl;
import app.databinding.ToteCardBindingImpl;
import app.databinding.LoadProgressBindingImpl;
import app.databinding.HeaderOptionsBinding;
import app.databinding.SearchAppBarBinding;
import app.databinding.ListHeaderWithSubtitleBinding;
import app.databinding.PendingConsignmentBinding2;
import app.databinding.ArticleCardBinding;
import app.databinding.BagStatusBinding;
import app.databinding.StagingZoneBinding;
import app.databinding.ScannerBinding;
import app.databinding.ActionBarListBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.SingleTextBinding;
import app.databinding.ViewToteBinding;
import app.databinding.ToteItemBinding;
import app.databinding.OrderSummaryBinding;
import app.databinding.HubLoadSummaryBinding;
import app.databinding.ConsignmentHUStatusBinding;
import app.databinding.ListBinding;
import app.databinding.BottomActionBinding;
import app.databinding.HubStaticsBinding;
import app.databinding.TripCardBinding;
import app.databinding.StatusSummaryBinding;
import app.databinding.ToteCountBinding;
import app.databinding.ShimmerBinding;
import app.databinding.ConsignmentDetailBinding;
import app.databinding.DateErrorListBinding;
import app.databinding.InputDialogImplBinding;
import app.databinding.ConsignmentViewBinding;
import app.databinding.TripDetailBinding;
import app.databinding.DateRangeFormBinding;
import app.databinding.ToteSummaryFormBinding;
import app.databinding.ToteItemBinding2;
import app.databinding.ScanActivityBinding;
import app.databinding.DateFilterScreenBinding;
import app.databinding.TripScreenBinding;
import app.databinding.ShimmerPlaceholderBinding;
import app.databinding.ShimmerPlaceholderAltBinding;
import app.databinding.DeliveryZoneBinding;
import app.databinding.VehicleItemBinding;
import app.databinding.SectionStatusBindingImpl;
import app.databinding.MainListBindingImpl;
import app.databinding.ScanActivityBindingImpl;
import app.databinding.ListHeaderBindingImpl;
import app.databinding.PlaceHolderBindingImpl;
import app.databinding.ZoneBindingImpl;
import app.databinding.CardStatusBindingImpl;
import app.databinding.HeaderCardBindingImpl;
import app.databinding.TripCardBindingImpl;
import app.databinding.ListActionBindingImpl;
import app.databinding.ScannerSettingsBindingImpl;
import app.databinding.DatePickerDialogBindingImpl;
import app.databinding.PendingLabelBindingImpl;
import app.databinding.ZoneSdpBindingImpl;
import app.databinding.CardHuDetailBindingImpl;
import app.databinding.StagingZoneBindingImpl;
import app.databinding.MessageListBindingImpl;
import app.databinding.TripHuStatusBindingImpl;
import app.databinding.PackageListBindingImpl;
import app.databinding.ListHeaderBindingImpl2;
import app.databinding.PendingToteBindingImpl2;
import app.databinding.NotificationBindingImpl;
import app.databinding.KeyValueBindingImpl2;
import app.databinding.ToteIconBindingImpl;
import app.databinding.SummaryCardBindingImpl;
import app.databinding.ScanListBindingImpl;
import app.databinding.ActivityTripDetailsBinding;
import app.databinding.HubIdItemBinding;
import app.databinding.ViewReplanBinding;
import app.databinding.WelcomeBinding;
import app.databinding.ItemTripDetailBinding;
import app.databinding.ItemReplanBinding;
import app.databinding.ItemRollCageBinding;
import app.databinding.ActivityScannerBinding;
import app.databinding.ScanStatusBinding;
import app.databinding.ListDialogBinding;
import app.databinding.ViewBagBinding2;
import app.databinding.ToteCardBinding2;
import app.databinding.PendingToteBinding3;
import app.databinding.ValueBinding;
import app.databinding.ToteCountBinding2;
import app.databinding.WebViewBinding;
import app.databinding.ReplanBinding2;
import app.databinding.DeliveryZoneBinding2;
import app.databinding.ItemRflSummaryBinding;
import app.databinding.ViewAutoReplanItemBinding;
import app.databinding.ViewItemLabelSingleHeaderBinding;
import app.databinding.ViewReplanToteBinding;

/**
 * The mapper keeps no instance fields. Every instance therefore answers the same way, and every
 * lookup reads only the two static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout gets one local number, from 1 to 102, in alphabetical order of its layout file
   * name. Zero is never used, because `SparseIntArray.get` returns 0 for a missing key, so 0 means
   * "not a layout of this mapper". The block tests in `getDataBinder` rely on these numbers being
   * contiguous with no gaps.
   */
  private static final int LAYOUT_ACTIONBARHEADER = 1;
  private static final int LAYOUT_ACTIONBARHEADERFLUID = 2;
  private static final int LAYOUT_ACTIONBARHEADERTRIP = 3;
  private static final int LAYOUT_ACTIVITYFCINBOUNDLABELLIST = 4;
  private static final int LAYOUT_ACTIVITYFLUIDERRORTOTE = 5;
  private static final int LAYOUT_ACTIVITYFLUIDFCCHILD = 6;
  private static final int LAYOUT_ACTIVITYFLUIDFCPARENT = 7;
  private static final int LAYOUT_ACTIVITYFLUIDFCPENDING = 8;
  private static final int LAYOUT_ACTIVITYFLUIDSDP = 9;
  private static final int LAYOUT_ACTIVITYFLUIDZONE = 10;
  private static final int LAYOUT_ACTIVITYLABELLIST = 11;
  private static final int LAYOUT_ACTIVITYLABELSTATUS = 12;
  private static final int LAYOUT_ACTIVITYLOADERWEBVIEW = 13;
  private static final int LAYOUT_ACTIVITYLOGIN = 14;
  private static final int LAYOUT_ACTIVITYNAVTRIPLIST = 15;
  private static final int LAYOUT_ACTIVITYNORMALTRIPLIST = 16;
  private static final int LAYOUT_ACTIVITYPENDINGLIST = 17;
  private static final int LAYOUT_ACTIVITYREPLANLIST = 18;
  private static final int LAYOUT_ACTIVITYRFLCONTAINERLIST = 19;
  private static final int LAYOUT_ACTIVITYRFLSUMMARY = 20;
  private static final int LAYOUT_ACTIVITYSECONDARYTRIPLABELCHILD = 21;
  private static final int LAYOUT_ACTIVITYSETTINGS = 22;
  private static final int LAYOUT_ACTIVITYTOTEARTICLES = 23;
  private static final int LAYOUT_APPTRIPCONTENT = 24;
  private static final int LAYOUT_DIALOGCHILDLABEL = 25;
  private static final int LAYOUT_DIALOGCHILDLABELREPLAN = 26;
  private static final int LAYOUT_DIALOGERROR = 27;
  private static final int LAYOUT_DIALOGERRORPOPUP = 28;
  private static final int LAYOUT_DIALOGFCCHILDCONSIGNMENT = 29;
  private static final int LAYOUT_DIALOGHUBLEVELSTATICS = 30;
  private static final int LAYOUT_DIALOGLABELERROR = 31;
  private static final int LAYOUT_DIALOGMANUALENTERINPUT = 32;
  private static final int LAYOUT_DIALOGMULTIPLETRIP = 33;
  private static final int LAYOUT_DIALOGPENDINGTOTE = 34;
  private static final int LAYOUT_DIALOGTITLEDATEPICKERDIALOG = 35;
  private static final int LAYOUT_DIALOGTRIPLOCALDATA = 36;
  private static final int LAYOUT_FCRETURNHUBSTATISHEADER = 37;
  private static final int LAYOUT_ITEMBAG = 38;
  private static final int LAYOUT_ITEMDELIVERYZONE = 39;
  private static final int LAYOUT_ITEMFCCHILD = 40;
  private static final int LAYOUT_ITEMFCPARENT = 41;
  private static final int LAYOUT_ITEMFCPENDINGCONSIGNMENT = 42;
  private static final int LAYOUT_ITEMFOOTER = 43;
  private static final int LAYOUT_ITEMHUBSTATICS = 44;
  private static final int LAYOUT_ITEMINBOUNDCONSIGNMENT = 45;
  private static final int LAYOUT_ITEMLABELLOADER = 46;
  private static final int LAYOUT_ITEMLABELREPLANLOADER = 47;
  private static final int LAYOUT_ITEMPENDINGLABEL = 48;
  private static final int LAYOUT_ITEMPENDINGTOTE = 49;
  /**
   * This value, 50, is the last id handled by the first switch. `getDataBinder` uses
   * `LAYOUT_ITEMREPLAN - 1` as the lower bound of the second block, so renumbering this constant
   * moves the border between the two switches.
   */
  private static final int LAYOUT_ITEMREPLAN = 50;
  /**
   * This is the first id of the second block, 51. It is reached only after the first switch has
   * found no case for it.
   */
  private static final int LAYOUT_ITEMRFLCONTAINERLIST = 51;
  private static final int LAYOUT_ITEMRFLSUMMARY = 52;
  private static final int LAYOUT_ITEMROLLCAGE = 53;
  private static final int LAYOUT_ITEMSDP = 54;
  private static final int LAYOUT_ITEMTOTE = 55;
  private static final int LAYOUT_ITEMTOTEARTICLES = 56;
  private static final int LAYOUT_ITEMTRIP = 57;
  private static final int LAYOUT_ITEMTRIPCLIENTDATA = 58;
  private static final int LAYOUT_ITEMTRIPLOADER = 59;
  private static final int LAYOUT_ITEMZONE = 60;
  private static final int LAYOUT_ITEMZONESDP = 61;
  private static final int LAYOUT_LAYOUTDIALOGNETWORK = 62;
  private static final int LAYOUT_NAVHEADER = 63;
  private static final int LAYOUT_VIEWAUTOREPLANHEADER = 64;
  private static final int LAYOUT_VIEWAUTOREPLANITEM = 65;
  private static final int LAYOUT_VIEWAUTOREPLANORDERHEADER = 66;
  private static final int LAYOUT_VIEWAUTOREPLANORDERITEM = 67;
  private static final int LAYOUT_VIEWBAG = 68;
  private static final int LAYOUT_VIEWCONSIGNMENT = 69;
  private static final int LAYOUT_VIEWCONSIGNMENTHUSTATISTIC = 70;
  private static final int LAYOUT_VIEWDATESELECTOR = 71;
  private static final int LAYOUT_VIEWDELIVERYZONE = 72;
  private static final int LAYOUT_VIEWFCCHILD = 73;
  private static final int LAYOUT_VIEWFCPARENT = 74;
  private static final int LAYOUT_VIEWFCRETURNHUBSTATISVALUE = 75;
  private static final int LAYOUT_VIEWHUBSTATICS = 76;
  private static final int LAYOUT_VIEWITEMLABELSINGLECOLUMN = 77;
  private static final int LAYOUT_VIEWITEMLABELSINGLEHEADER = 78;
  private static final int LAYOUT_VIEWITEMLABELTWOCOLUMN = 79;
  private static final int LAYOUT_VIEWITEMLABELTWOHEADER = 80;
  private static final int LAYOUT_VIEWLABELSTATUSITEM = 81;
  private static final int LAYOUT_VIEWLABELSTATUSORDER = 82;
  private static final int LAYOUT_VIEWPARTIALLABELHEADER = 83;
  private static final int LAYOUT_VIEWPARTIALLABELITEM = 84;
  private static final int LAYOUT_VIEWPENDINGCONSIGNMENT = 85;
  private static final int LAYOUT_VIEWPENDINGLABEL = 86;
  private static final int LAYOUT_VIEWPENDINGSTAGINGZONE = 87;
  private static final int LAYOUT_VIEWPENDINGTOTE = 88;
  private static final int LAYOUT_VIEWREPLAN = 89;
  private static final int LAYOUT_VIEWREPLANLOADEDHEADER = 90;
  private static final int LAYOUT_VIEWREPLANTOTE = 91;
  private static final int LAYOUT_VIEWROLLCAGE = 92;
  private static final int LAYOUT_VIEWSCANTOTEINFO = 93;
  private static final int LAYOUT_VIEWSCANNER = 94;
  private static final int LAYOUT_VIEWSDP = 95;
  private static final int LAYOUT_VIEWSTATUSITEMLOADER = 96;
  private static final int LAYOUT_VIEWTOTE = 97;
  private static final int LAYOUT_VIEWTRIPHUSTATUS = 98;
  private static final int LAYOUT_VIEWTRIPID = 99;
  /**
   * This value, 100, is the last case of the second switch. `LAYOUT_VIEWTRIPLIST - 1` is the lower
   * bound of the third block, so the third switch sees ids from 100 upward.
   */
  private static final int LAYOUT_VIEWTRIPLIST = 100;
  private static final int LAYOUT_VIEWZONE = 101;
  /**
   * The highest number, 102, equals the count of layouts and the initial capacity given to both
   * tables. A new layout would take 103 and needs its own case in the third switch, or a new
   * block.
   */
  private static final int LAYOUT_ZONESDPVIEW = 102;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The 102 is an initial
   * capacity, not a limit. The field is public and static and is filled once, in the static block
   * below, when the class is initialized.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(102);

  static {
    // Each `put` is keyed by resource id, so if two entries used the same id, the later one would
    // silently replace the earlier one. Each local number from 1 to 102 is put exactly once, so
    // every switch case below can be reached.
    layoutIds.put(R.layout.actionbar_header, LAYOUT_ACTIONBARHEADER);
    layoutIds.put(R.layout.actionbar_header_fluid, LAYOUT_ACTIONBARHEADERFLUID);
    layoutIds.put(R.layout.actionbar_header_trip, LAYOUT_ACTIONBARHEADERTRIP);
    layoutIds.put(R.layout.activity_fc_inbound_label_list, LAYOUT_ACTIVITYFCINBOUNDLABELLIST);
    layoutIds.put(R.layout.activity_fluid_error_tote, LAYOUT_ACTIVITYFLUIDERRORTOTE);
    layoutIds.put(R.layout.activity_fluid_fc_child, LAYOUT_ACTIVITYFLUIDFCCHILD);
    layoutIds.put(R.layout.activity_fluid_fc_parent, LAYOUT_ACTIVITYFLUIDFCPARENT);
    layoutIds.put(R.layout.activity_fluid_fc_pending, LAYOUT_ACTIVITYFLUIDFCPENDING);
    layoutIds.put(R.layout.activity_fluid_sdp, LAYOUT_ACTIVITYFLUIDSDP);
    layoutIds.put(R.layout.activity_fluid_zone, LAYOUT_ACTIVITYFLUIDZONE);
    layoutIds.put(R.layout.activity_label_list, LAYOUT_ACTIVITYLABELLIST);
    layoutIds.put(R.layout.activity_label_status, LAYOUT_ACTIVITYLABELSTATUS);
    layoutIds.put(R.layout.activity_loader_webview, LAYOUT_ACTIVITYLOADERWEBVIEW);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_nav_trip_list, LAYOUT_ACTIVITYNAVTRIPLIST);
    layoutIds.put(R.layout.activity_normal_trip_list, LAYOUT_ACTIVITYNORMALTRIPLIST);
    layoutIds.put(R.layout.activity_pending_list, LAYOUT_ACTIVITYPENDINGLIST);
    layoutIds.put(R.layout.activity_replan_list, LAYOUT_ACTIVITYREPLANLIST);
    layoutIds.put(R.layout.activity_rfl_container_list, LAYOUT_ACTIVITYRFLCONTAINERLIST);
    layoutIds.put(R.layout.activity_rfl_summary, LAYOUT_ACTIVITYRFLSUMMARY);
    layoutIds.put(R.layout.activity_secondary_trip_label_child, LAYOUT_ACTIVITYSECONDARYTRIPLABELCHILD);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_tote_articles, LAYOUT_ACTIVITYTOTEARTICLES);
    layoutIds.put(R.layout.app_trip_content, LAYOUT_APPTRIPCONTENT);
    layoutIds.put(R.layout.dialog_child_label, LAYOUT_DIALOGCHILDLABEL);
    layoutIds.put(R.layout.dialog_child_label_replan, LAYOUT_DIALOGCHILDLABELREPLAN);
    layoutIds.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    layoutIds.put(R.layout.dialog_error_popup, LAYOUT_DIALOGERRORPOPUP);
    layoutIds.put(R.layout.dialog_fc_child_consignment, LAYOUT_DIALOGFCCHILDCONSIGNMENT);
    layoutIds.put(R.layout.dialog_hub_level_statics, LAYOUT_DIALOGHUBLEVELSTATICS);
    layoutIds.put(R.layout.dialog_label_error, LAYOUT_DIALOGLABELERROR);
    layoutIds.put(R.layout.dialog_manual_enter_input, LAYOUT_DIALOGMANUALENTERINPUT);
    layoutIds.put(R.layout.dialog_multiple_trip, LAYOUT_DIALOGMULTIPLETRIP);
    layoutIds.put(R.layout.dialog_pending_tote, LAYOUT_DIALOGPENDINGTOTE);
    layoutIds.put(R.layout.dialog_title_date_picker_dialog, LAYOUT_DIALOGTITLEDATEPICKERDIALOG);
    layoutIds.put(R.layout.dialog_trip_local_data, LAYOUT_DIALOGTRIPLOCALDATA);
    layoutIds.put(R.layout.fc_return_hub_statis_header, LAYOUT_FCRETURNHUBSTATISHEADER);
    layoutIds.put(R.layout.item_bag, LAYOUT_ITEMBAG);
    layoutIds.put(R.layout.item_delivery_zone, LAYOUT_ITEMDELIVERYZONE);
    layoutIds.put(R.layout.item_fc_child, LAYOUT_ITEMFCCHILD);
    layoutIds.put(R.layout.item_fc_parent, LAYOUT_ITEMFCPARENT);
    layoutIds.put(R.layout.item_fc_pending_consignment, LAYOUT_ITEMFCPENDINGCONSIGNMENT);
    layoutIds.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    layoutIds.put(R.layout.item_hub_statics, LAYOUT_ITEMHUBSTATICS);
    layoutIds.put(R.layout.item_inbound_consignment, LAYOUT_ITEMINBOUNDCONSIGNMENT);
    layoutIds.put(R.layout.item_label_loader, LAYOUT_ITEMLABELLOADER);
    layoutIds.put(R.layout.item_label_replan_loader, LAYOUT_ITEMLABELREPLANLOADER);
    layoutIds.put(R.layout.item_pending_label, LAYOUT_ITEMPENDINGLABEL);
    layoutIds.put(R.layout.item_pending_tote, LAYOUT_ITEMPENDINGTOTE);
    layoutIds.put(R.layout.item_replan, LAYOUT_ITEMREPLAN);
    layoutIds.put(R.layout.item_rfl_container_list, LAYOUT_ITEMRFLCONTAINERLIST);
    layoutIds.put(R.layout.item_rfl_summary, LAYOUT_ITEMRFLSUMMARY);
    layoutIds.put(R.layout.item_rollcage, LAYOUT_ITEMROLLCAGE);
    layoutIds.put(R.layout.item_sdp, LAYOUT_ITEMSDP);
    layoutIds.put(R.layout.item_tote, LAYOUT_ITEMTOTE);
    layoutIds.put(R.layout.item_tote_articles, LAYOUT_ITEMTOTEARTICLES);
    layoutIds.put(R.layout.item_trip, LAYOUT_ITEMTRIP);
    layoutIds.put(R.layout.item_trip_client_data, LAYOUT_ITEMTRIPCLIENTDATA);
    layoutIds.put(R.layout.item_trip_loader, LAYOUT_ITEMTRIPLOADER);
    layoutIds.put(R.layout.item_zone, LAYOUT_ITEMZONE);
    layoutIds.put(R.layout.item_zone_sdp, LAYOUT_ITEMZONESDP);
    layoutIds.put(R.layout.layout_dialog_network, LAYOUT_LAYOUTDIALOGNETWORK);
    layoutIds.put(R.layout.nav_header, LAYOUT_NAVHEADER);
    layoutIds.put(R.layout.view_auto_replan_header, LAYOUT_VIEWAUTOREPLANHEADER);
    layoutIds.put(R.layout.view_auto_replan_item, LAYOUT_VIEWAUTOREPLANITEM);
    layoutIds.put(R.layout.view_auto_replan_order_header, LAYOUT_VIEWAUTOREPLANORDERHEADER);
    layoutIds.put(R.layout.view_auto_replan_order_item, LAYOUT_VIEWAUTOREPLANORDERITEM);
    layoutIds.put(R.layout.view_bag, LAYOUT_VIEWBAG);
    layoutIds.put(R.layout.view_consignment, LAYOUT_VIEWCONSIGNMENT);
    layoutIds.put(R.layout.view_consignment_hu_statistic, LAYOUT_VIEWCONSIGNMENTHUSTATISTIC);
    layoutIds.put(R.layout.view_date_selector, LAYOUT_VIEWDATESELECTOR);
    layoutIds.put(R.layout.view_delivery_zone, LAYOUT_VIEWDELIVERYZONE);
    layoutIds.put(R.layout.view_fc_child, LAYOUT_VIEWFCCHILD);
    layoutIds.put(R.layout.view_fc_parent, LAYOUT_VIEWFCPARENT);
    // This layout file name ends in an underscore. Its tag string therefore ends in `value__0`,
    // with two underscores, both in the switch and in `sKeys`, and those strings must keep that
    // exact form.
    layoutIds.put(R.layout.view_fc_return_hub_statis_value_, LAYOUT_VIEWFCRETURNHUBSTATISVALUE);
    layoutIds.put(R.layout.view_hub_statics, LAYOUT_VIEWHUBSTATICS);
    layoutIds.put(R.layout.view_item_label_single_column, LAYOUT_VIEWITEMLABELSINGLECOLUMN);
    layoutIds.put(R.layout.view_item_label_single_header, LAYOUT_VIEWITEMLABELSINGLEHEADER);
    layoutIds.put(R.layout.view_item_label_two_column, LAYOUT_VIEWITEMLABELTWOCOLUMN);
    layoutIds.put(R.layout.view_item_label_two_header, LAYOUT_VIEWITEMLABELTWOHEADER);
    layoutIds.put(R.layout.view_label_status_item, LAYOUT_VIEWLABELSTATUSITEM);
    layoutIds.put(R.layout.view_label_status_order, LAYOUT_VIEWLABELSTATUSORDER);
    layoutIds.put(R.layout.view_partial_label_header, LAYOUT_VIEWPARTIALLABELHEADER);
    layoutIds.put(R.layout.view_partial_label_item, LAYOUT_VIEWPARTIALLABELITEM);
    layoutIds.put(R.layout.view_pending_consignment, LAYOUT_VIEWPENDINGCONSIGNMENT);
    layoutIds.put(R.layout.view_pending_label, LAYOUT_VIEWPENDINGLABEL);
    layoutIds.put(R.layout.view_pending_staging_zone, LAYOUT_VIEWPENDINGSTAGINGZONE);
    layoutIds.put(R.layout.view_pending_tote, LAYOUT_VIEWPENDINGTOTE);
    layoutIds.put(R.layout.view_replan, LAYOUT_VIEWREPLAN);
    layoutIds.put(R.layout.view_replan_loaded_header, LAYOUT_VIEWREPLANLOADEDHEADER);
    layoutIds.put(R.layout.view_replan_tote, LAYOUT_VIEWREPLANTOTE);
    layoutIds.put(R.layout.view_roll_cage, LAYOUT_VIEWROLLCAGE);
    layoutIds.put(R.layout.view_scan_tote_info, LAYOUT_VIEWSCANTOTEINFO);
    layoutIds.put(R.layout.view_scanner, LAYOUT_VIEWSCANNER);
    layoutIds.put(R.layout.view_sdp, LAYOUT_VIEWSDP);
    layoutIds.put(R.layout.view_status_item_loader, LAYOUT_VIEWSTATUSITEMLOADER);
    layoutIds.put(R.layout.view_tote, LAYOUT_VIEWTOTE);
    layoutIds.put(R.layout.view_trip_hu_status, LAYOUT_VIEWTRIPHUSTATUS);
    layoutIds.put(R.layout.view_trip_id, LAYOUT_VIEWTRIPID);
    layoutIds.put(R.layout.view_trip_list, LAYOUT_VIEWTRIPLIST);
    layoutIds.put(R.layout.view_zone, LAYOUT_VIEWZONE);
    // This is the last of the 102 entries. It maps to 102, the only id above 101 that the third
    // switch handles.
    layoutIds.put(R.layout.zone_sdp_view, LAYOUT_ZONESDPVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // `SparseIntArray.get` returns 0 for an absent key. A 0 fails all three block tests, so
    // control goes straight to the final `return null` without reading the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts are handled in blocks of 50 ids each
    if(localizedLayoutId > 0) {
      // Calling `getTag` on a null view throws a `NullPointerException` here. That can only happen
      // for layouts present in `layoutIds`.
      final Object tag = view.getTag();
      // A missing tag is reported as a plain `RuntimeException`, not an
      // `IllegalArgumentException`. Code that catches only the latter will not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has exactly one case for each local number from 1 to 50. Any other number
      // leaves it without effect.
      switch(localizedLayoutId) {
        // Every case follows the same shape: compare the tag with one fixed string, build one
        // fixed binding class, or throw. Which class each layout gets is set only by the case
        // body, not by any naming rule. For example, `actionbar_header` builds
        // `ToolbarHeaderBinding`.
        case  LAYOUT_ACTIONBARHEADER: {
          // `equals` is called on the literal, so a tag that is not a String simply compares false
          // and leads to the exception below, rather than a cast error. The match is exact and
          // case-sensitive, including the `_0` suffix.
          if ("layout/actionbar_header_0".equals(tag)) {
            return new ToolbarHeaderBinding(component, view);
          }
          // The message appends the received tag through string concatenation, that is, through
          // the tag's `toString()`. A non-String tag therefore shows its own text form.
          throw new IllegalArgumentException("The tag for actionbar_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARHEADERFLUID: {
          if ("layout/actionbar_header_fluid_0".equals(tag)) {
            // The `actionbar_header_fluid` layout builds `LoadProgressBindingImpl`. The tag check
            // confirms only the layout, never the class, so a class written in the wrong case here
            // would not be caught by that check.
            return new LoadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_header_fluid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARHEADERTRIP: {
          if ("layout/actionbar_header_trip_0".equals(tag)) {
            return new HeaderOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_header_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFCINBOUNDLABELLIST: {
          if ("layout/activity_fc_inbound_label_list_0".equals(tag)) {
            return new ConsignmentHUStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fc_inbound_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLUIDERRORTOTE: {
          if ("layout/activity_fluid_error_tote_0".equals(tag)) {
            return new ConsignmentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fluid_error_tote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLUIDFCCHILD: {
          if ("layout/activity_fluid_fc_child_0".equals(tag)) {
            // `activity_fluid_fc_child` builds `ScanActivityBinding`, while
            // `activity_secondary_trip_label_child` builds the separate `ScanActivityBindingImpl`.
            // The two names differ only by suffix, so take care when moving or copying cases.
            return new ScanActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fluid_fc_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLUIDFCPARENT: {
          if ("layout/activity_fluid_fc_parent_0".equals(tag)) {
            // The `activity_fluid_fc_parent` layout builds `MainListBindingImpl`. The class is
            // tied to this case alone, so renaming the layout file needs this tag literal changed
            // in step with the `sKeys` key.
            return new MainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fluid_fc_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLUIDFCPENDING: {
          if ("layout/activity_fluid_fc_pending_0".equals(tag)) {
            return new ListActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fluid_fc_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLUIDSDP: {
          if ("layout/activity_fluid_sdp_0".equals(tag)) {
            return new TripHuStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fluid_sdp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLUIDZONE: {
          if ("layout/activity_fluid_zone_0".equals(tag)) {
            return new ScanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fluid_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELLIST: {
          if ("layout/activity_label_list_0".equals(tag)) {
            return new ActivityScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELSTATUS: {
          if ("layout/activity_label_status_0".equals(tag)) {
            return new ScanStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADERWEBVIEW: {
          if ("layout/activity_loader_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loader_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // The `activity_login` layout builds `LoginBindingImpl`. Like every case, it returns
            // at once, so the later blocks are never tried for id 14.
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVTRIPLIST: {
          if ("layout/activity_nav_trip_list_0".equals(tag)) {
            return new NavDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_trip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALTRIPLIST: {
          if ("layout/activity_normal_trip_list_0".equals(tag)) {
            return new SearchAppBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_trip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGLIST: {
          if ("layout/activity_pending_list_0".equals(tag)) {
            return new ActionBarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLANLIST: {
          if ("layout/activity_replan_list_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRFLCONTAINERLIST: {
          if ("layout/activity_rfl_container_list_0".equals(tag)) {
            return new DateErrorListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rfl_container_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRFLSUMMARY: {
          if ("layout/activity_rfl_summary_0".equals(tag)) {
            return new DateFilterScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rfl_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDARYTRIPLABELCHILD: {
          if ("layout/activity_secondary_trip_label_child_0".equals(tag)) {
            // This is the `Impl` counterpart of the `ScanActivityBinding` built for
            // `activity_fluid_fc_child`. Each of the two layouts keeps its own class.
            return new ScanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secondary_trip_label_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ScannerSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTEARTICLES: {
          if ("layout/activity_tote_articles_0".equals(tag)) {
            return new PackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tote_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTRIPCONTENT: {
          if ("layout/app_trip_content_0".equals(tag)) {
            return new ActivityTripDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_trip_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHILDLABEL: {
          if ("layout/dialog_child_label_0".equals(tag)) {
            return new ListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_child_label is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHILDLABELREPLAN: {
          if ("layout/dialog_child_label_replan_0".equals(tag)) {
            return new ReplanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_child_label_replan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            // `dialog_error` builds `ErrorDialogBindingImpl`, while `dialog_error_popup` in the
            // next case builds `ErrorDialogBindingImpl2`. These are two distinct classes for two
            // distinct layouts.
            return new ErrorDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERRORPOPUP: {
          if ("layout/dialog_error_popup_0".equals(tag)) {
            return new ErrorDialogBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFCCHILDCONSIGNMENT: {
          if ("layout/dialog_fc_child_consignment_0".equals(tag)) {
            return new ListHeaderWithSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fc_child_consignment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHUBLEVELSTATICS: {
          if ("layout/dialog_hub_level_statics_0".equals(tag)) {
            // `dialog_hub_level_statics` builds `ListHeaderBinding`. The similarly named
            // `ListHeaderBindingImpl` and `ListHeaderBindingImpl2` belong to `dialog_pending_tote`
            // and `dialog_trip_local_data`.
            return new ListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hub_level_statics is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLABELERROR: {
          if ("layout/dialog_label_error_0".equals(tag)) {
            return new BottomActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_label_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANUALENTERINPUT: {
          if ("layout/dialog_manual_enter_input_0".equals(tag)) {
            return new InputDialogImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manual_enter_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTIPLETRIP: {
          if ("layout/dialog_multiple_trip_0".equals(tag)) {
            return new TripScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multiple_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPENDINGTOTE: {
          if ("layout/dialog_pending_tote_0".equals(tag)) {
            // `dialog_pending_tote` builds `ListHeaderBindingImpl`. It is not
            // `ListHeaderBindingImpl2`, which is reserved for `dialog_trip_local_data` a few cases
            // below.
            return new ListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pending_tote is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTITLEDATEPICKERDIALOG: {
          if ("layout/dialog_title_date_picker_dialog_0".equals(tag)) {
            return new DatePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_title_date_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRIPLOCALDATA: {
          if ("layout/dialog_trip_local_data_0".equals(tag)) {
            return new ListHeaderBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trip_local_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FCRETURNHUBSTATISHEADER: {
          if ("layout/fc_return_hub_statis_header_0".equals(tag)) {
            return new HubIdItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fc_return_hub_statis_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBAG: {
          if ("layout/item_bag_0".equals(tag)) {
            return new ViewBagBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYZONE: {
          if ("layout/item_delivery_zone_0".equals(tag)) {
            return new DeliveryZoneBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFCCHILD: {
          if ("layout/item_fc_child_0".equals(tag)) {
            return new ChildViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fc_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFCPARENT: {
          if ("layout/item_fc_parent_0".equals(tag)) {
            return new FcParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fc_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFCPENDINGCONSIGNMENT: {
          if ("layout/item_fc_pending_consignment_0".equals(tag)) {
            return new PendingConsignmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fc_pending_consignment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTER: {
          if ("layout/item_footer_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHUBSTATICS: {
          if ("layout/item_hub_statics_0".equals(tag)) {
            return new HubStaticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hub_statics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOUNDCONSIGNMENT: {
          if ("layout/item_inbound_consignment_0".equals(tag)) {
            return new ConsignmentViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbound_consignment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELLOADER: {
          if ("layout/item_label_loader_0".equals(tag)) {
            return new ShimmerPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELREPLANLOADER: {
          if ("layout/item_label_replan_loader_0".equals(tag)) {
            return new PlaceHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label_replan_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGLABEL: {
          if ("layout/item_pending_label_0".equals(tag)) {
            return new PendingLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGTOTE: {
          if ("layout/item_pending_tote_0".equals(tag)) {
            // `item_pending_tote` builds `PendingToteBindingImpl2`. `view_item_label_two_header`
            // uses `PendingToteBindingImpl`, and `view_auto_replan_header` uses
            // `PendingToteBinding3`, all in the second block.
            return new PendingToteBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_tote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLAN: {
          if ("layout/item_replan_0".equals(tag)) {
            return new ViewReplanBinding(component, view);
          }
          // This is the last case of the first block, id 50. A known id above 50 passes this
          // switch untouched and continues to the test below.
          throw new IllegalArgumentException("The tag for item_replan is invalid. Received: " + tag);
        }
      }
    }
    // The test is `> 49`, so 50 would qualify too. However, id 50 has already returned or thrown
    // above, so only 51 to 102 actually arrive. For example, id 57 with tag `"layout/item_trip_0"`
    // yields a `TripCardBinding`.
    if(localizedLayoutId > (LAYOUT_ITEMREPLAN - 1)) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has exactly one case for each local number from 51 to 100. Ids 101 and 102
      // pass through it without a match.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMRFLCONTAINERLIST: {
          if ("layout/item_rfl_container_list_0".equals(tag)) {
            // `item_rfl_container_list` builds `ToteCardBinding2`. `ToteCardBindingImpl` is a
            // different class, used for `view_scan_tote_info`.
            return new ToteCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rfl_container_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRFLSUMMARY: {
          if ("layout/item_rfl_summary_0".equals(tag)) {
            return new ItemRflSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rfl_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLCAGE: {
          if ("layout/item_rollcage_0".equals(tag)) {
            // `item_rollcage` builds `RollCageViewBindingImpl`, whereas `view_roll_cage` builds
            // `RollCardBindingImpl` and `zone_sdp_view` builds `ItemRollCageBinding`. These three
            // similar names belong to three different layouts.
            return new RollCageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rollcage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSDP: {
          if ("layout/item_sdp_0".equals(tag)) {
            return new SdpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sdp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTE: {
          if ("layout/item_tote_0".equals(tag)) {
            return new ViewToteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTEARTICLES: {
          if ("layout/item_tote_articles_0".equals(tag)) {
            return new ArticleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tote_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIP: {
          if ("layout/item_trip_0".equals(tag)) {
            // `item_trip` builds `TripCardBinding`. `view_trip_id` later builds the separate
            // `TripCardBindingImpl`.
            return new TripCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPCLIENTDATA: {
          if ("layout/item_trip_client_data_0".equals(tag)) {
            return new TripDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_client_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPLOADER: {
          if ("layout/item_trip_loader_0".equals(tag)) {
            return new ShimmerPlaceholderAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONE: {
          if ("layout/item_zone_0".equals(tag)) {
            return new ZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONESDP: {
          if ("layout/item_zone_sdp_0".equals(tag)) {
            return new ZoneSdpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_sdp is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGNETWORK: {
          if ("layout/layout_dialog_network_0".equals(tag)) {
            return new NotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_network is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADER: {
          if ("layout/nav_header_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUTOREPLANHEADER: {
          if ("layout/view_auto_replan_header_0".equals(tag)) {
            // `view_auto_replan_header` builds `PendingToteBinding3`, the third of the
            // `PendingTote` classes mapped here. Each of those classes is tied to one layout.
            return new PendingToteBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_replan_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUTOREPLANITEM: {
          if ("layout/view_auto_replan_item_0".equals(tag)) {
            return new ViewAutoReplanItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_replan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUTOREPLANORDERHEADER: {
          if ("layout/view_auto_replan_order_header_0".equals(tag)) {
            return new OrderIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_replan_order_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUTOREPLANORDERITEM: {
          if ("layout/view_auto_replan_order_item_0".equals(tag)) {
            // The `auto_replan_order` header and item layouts build `OrderIdBindingImpl` and
            // `OrderIdBindingImpl2` respectively. These are two separate classes.
            return new OrderIdBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auto_replan_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBAG: {
          if ("layout/view_bag_0".equals(tag)) {
            return new BagStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONSIGNMENT: {
          if ("layout/view_consignment_0".equals(tag)) {
            // `view_consignment` builds `ToteItemBinding`. `view_tote` builds `ToteItemBinding2`.
            return new ToteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_consignment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONSIGNMENTHUSTATISTIC: {
          if ("layout/view_consignment_hu_statistic_0".equals(tag)) {
            return new StatusSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_consignment_hu_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATESELECTOR: {
          if ("layout/view_date_selector_0".equals(tag)) {
            return new DateRangeFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_date_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELIVERYZONE: {
          if ("layout/view_delivery_zone_0".equals(tag)) {
            return new DeliveryZoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFCCHILD: {
          if ("layout/view_fc_child_0".equals(tag)) {
            return new CardStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fc_child is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFCPARENT: {
          if ("layout/view_fc_parent_0".equals(tag)) {
            return new CardHuDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fc_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFCRETURNHUBSTATISVALUE: {
          // The literal has two underscores before `0` because the layout name itself ends in an
          // underscore. Dropping one would make every tag for this layout fail, throwing the
          // exception below.
          if ("layout/view_fc_return_hub_statis_value__0".equals(tag)) {
            return new KeyValueBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fc_return_hub_statis_value_ is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHUBSTATICS: {
          if ("layout/view_hub_statics_0".equals(tag)) {
            return new ItemTripDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hub_statics is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLABELSINGLECOLUMN: {
          if ("layout/view_item_label_single_column_0".equals(tag)) {
            // `view_item_label_single_column` builds `ValueBinding`. The two-column layout builds
            // `KeyValueBindingImpl`, and `view_fc_return_hub_statis_value_` builds
            // `KeyValueBindingImpl2`.
            return new ValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_label_single_column is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLABELSINGLEHEADER: {
          if ("layout/view_item_label_single_header_0".equals(tag)) {
            return new ViewItemLabelSingleHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_label_single_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLABELTWOCOLUMN: {
          if ("layout/view_item_label_two_column_0".equals(tag)) {
            return new KeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_label_two_column is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLABELTWOHEADER: {
          if ("layout/view_item_label_two_header_0".equals(tag)) {
            return new PendingToteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_label_two_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELSTATUSITEM: {
          if ("layout/view_label_status_item_0".equals(tag)) {
            return new StagingZoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label_status_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELSTATUSORDER: {
          if ("layout/view_label_status_order_0".equals(tag)) {
            return new OrderSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label_status_order is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTIALLABELHEADER: {
          if ("layout/view_partial_label_header_0".equals(tag)) {
            return new ToteCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_partial_label_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTIALLABELITEM: {
          if ("layout/view_partial_label_item_0".equals(tag)) {
            return new ToteSummaryFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_partial_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPENDINGCONSIGNMENT: {
          if ("layout/view_pending_consignment_0".equals(tag)) {
            return new VehicleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pending_consignment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPENDINGLABEL: {
          if ("layout/view_pending_label_0".equals(tag)) {
            return new HeaderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pending_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPENDINGSTAGINGZONE: {
          if ("layout/view_pending_staging_zone_0".equals(tag)) {
            // `view_pending_staging_zone` builds `StagingZoneBindingImpl`. The separate
            // `StagingZoneBinding` class goes to `view_label_status_item`.
            return new StagingZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pending_staging_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPENDINGTOTE: {
          if ("layout/view_pending_tote_0".equals(tag)) {
            return new ToteIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pending_tote is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPLAN: {
          if ("layout/view_replan_0".equals(tag)) {
            return new ItemReplanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_replan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPLANLOADEDHEADER: {
          if ("layout/view_replan_loaded_header_0".equals(tag)) {
            return new ToteCountBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_replan_loaded_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPLANTOTE: {
          if ("layout/view_replan_tote_0".equals(tag)) {
            return new ViewReplanToteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_replan_tote is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROLLCAGE: {
          if ("layout/view_roll_cage_0".equals(tag)) {
            return new RollCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_roll_cage is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCANTOTEINFO: {
          if ("layout/view_scan_tote_info_0".equals(tag)) {
            return new ToteCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_scan_tote_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCANNER: {
          if ("layout/view_scanner_0".equals(tag)) {
            return new ScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSDP: {
          if ("layout/view_sdp_0".equals(tag)) {
            return new HubLoadSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sdp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATUSITEMLOADER: {
          if ("layout/view_status_item_loader_0".equals(tag)) {
            return new ShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_status_item_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOTE: {
          if ("layout/view_tote_0".equals(tag)) {
            return new ToteItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tote is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRIPHUSTATUS: {
          if ("layout/view_trip_hu_status_0".equals(tag)) {
            return new SectionStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trip_hu_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRIPID: {
          if ("layout/view_trip_id_0".equals(tag)) {
            return new TripCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trip_id is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRIPLIST: {
          if ("layout/view_trip_list_0".equals(tag)) {
            return new MessageListBindingImpl(component, view);
          }
          // This is the last case of the second block, id 100. Known ids 101 and 102 leave this
          // switch unmatched and reach the third block.
          throw new IllegalArgumentException("The tag for view_trip_list is invalid. Received: " + tag);
        }
      }
    }
    // The test is `> 99`. Id 100 has already been handled above, so only 101 and 102 get here. Id
    // 101 passes all three block tests, misses both earlier switches, and with tag
    // `"layout/view_zone_0"` becomes a `SummaryCardBindingImpl`.
    if(localizedLayoutId > (LAYOUT_VIEWTRIPLIST - 1)) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers only 101 and 102. A layout numbered 103 would need a case here, and the
      // earlier switches would ignore it.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWZONE: {
          if ("layout/view_zone_0".equals(tag)) {
            return new SummaryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ZONESDPVIEW: {
          if ("layout/zone_sdp_view_0".equals(tag)) {
            // `zone_sdp_view` builds `ItemRollCageBinding`. This is the final case. Every local
            // number from 1 to 102 now has a case that returns or throws.
            return new ItemRollCageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for zone_sdp_view is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when `layoutIds` has no entry for `layoutId`, because every stored
    // number has a case that returns or throws. Null tells the caller that this mapper does not
    // know the layout.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, so its capacity is set to 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This builds a new instance of the androidx base-adapters mapper on each call and returns it
    // as this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before any indexing, so `views[0]` below never goes out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view overload. Zero means the layout is not
    // in the table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and later array elements are never read. A null
      // first element throws a `NullPointerException` here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even with a valid tag, no binding is built on this path. So every layout in this mapper
    // yields null from this overload unless it throws first.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup. Zero is also the result for any unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // `sKeys` holds boxed Integers, and an unknown tag returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning `tmpVal` directly for an unknown tag
    // would throw a `NullPointerException`.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The lookup table sits in a nested static class, which is initialized on first access to
   * `sKeys`. In this file that happens only through `getLayoutId`, so the string table is built
   * separately from `layoutIds`.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings compared in `getDataBinder`, and values are R.layout ids. It
     * has the same 102 layouts as `layoutIds`, and 102 is only an initial capacity.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // Each key is `"layout/"` followed by the layout file name and `"_0"`. This is the same
      // string the matching switch case compares against the view's tag.
      sKeys.put("layout/actionbar_header_0", R.layout.actionbar_header);
      sKeys.put("layout/actionbar_header_fluid_0", R.layout.actionbar_header_fluid);
      sKeys.put("layout/actionbar_header_trip_0", R.layout.actionbar_header_trip);
      sKeys.put("layout/activity_fc_inbound_label_list_0", R.layout.activity_fc_inbound_label_list);
      sKeys.put("layout/activity_fluid_error_tote_0", R.layout.activity_fluid_error_tote);
      sKeys.put("layout/activity_fluid_fc_child_0", R.layout.activity_fluid_fc_child);
      sKeys.put("layout/activity_fluid_fc_parent_0", R.layout.activity_fluid_fc_parent);
      sKeys.put("layout/activity_fluid_fc_pending_0", R.layout.activity_fluid_fc_pending);
      sKeys.put("layout/activity_fluid_sdp_0", R.layout.activity_fluid_sdp);
      sKeys.put("layout/activity_fluid_zone_0", R.layout.activity_fluid_zone);
      sKeys.put("layout/activity_label_list_0", R.layout.activity_label_list);
      sKeys.put("layout/activity_label_status_0", R.layout.activity_label_status);
      sKeys.put("layout/activity_loader_webview_0", R.layout.activity_loader_webview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_nav_trip_list_0", R.layout.activity_nav_trip_list);
      sKeys.put("layout/activity_normal_trip_list_0", R.layout.activity_normal_trip_list);
      sKeys.put("layout/activity_pending_list_0", R.layout.activity_pending_list);
      sKeys.put("layout/activity_replan_list_0", R.layout.activity_replan_list);
      sKeys.put("layout/activity_rfl_container_list_0", R.layout.activity_rfl_container_list);
      sKeys.put("layout/activity_rfl_summary_0", R.layout.activity_rfl_summary);
      sKeys.put("layout/activity_secondary_trip_label_child_0", R.layout.activity_secondary_trip_label_child);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_tote_articles_0", R.layout.activity_tote_articles);
      sKeys.put("layout/app_trip_content_0", R.layout.app_trip_content);
      sKeys.put("layout/dialog_child_label_0", R.layout.dialog_child_label);
      sKeys.put("layout/dialog_child_label_replan_0", R.layout.dialog_child_label_replan);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_error_popup_0", R.layout.dialog_error_popup);
      sKeys.put("layout/dialog_fc_child_consignment_0", R.layout.dialog_fc_child_consignment);
      sKeys.put("layout/dialog_hub_level_statics_0", R.layout.dialog_hub_level_statics);
      sKeys.put("layout/dialog_label_error_0", R.layout.dialog_label_error);
      sKeys.put("layout/dialog_manual_enter_input_0", R.layout.dialog_manual_enter_input);
      sKeys.put("layout/dialog_multiple_trip_0", R.layout.dialog_multiple_trip);
      sKeys.put("layout/dialog_pending_tote_0", R.layout.dialog_pending_tote);
      sKeys.put("layout/dialog_title_date_picker_dialog_0", R.layout.dialog_title_date_picker_dialog);
      sKeys.put("layout/dialog_trip_local_data_0", R.layout.dialog_trip_local_data);
      sKeys.put("layout/fc_return_hub_statis_header_0", R.layout.fc_return_hub_statis_header);
      sKeys.put("layout/item_bag_0", R.layout.item_bag);
      sKeys.put("layout/item_delivery_zone_0", R.layout.item_delivery_zone);
      sKeys.put("layout/item_fc_child_0", R.layout.item_fc_child);
      sKeys.put("layout/item_fc_parent_0", R.layout.item_fc_parent);
      sKeys.put("layout/item_fc_pending_consignment_0", R.layout.item_fc_pending_consignment);
      sKeys.put("layout/item_footer_0", R.layout.item_footer);
      sKeys.put("layout/item_hub_statics_0", R.layout.item_hub_statics);
      sKeys.put("layout/item_inbound_consignment_0", R.layout.item_inbound_consignment);
      sKeys.put("layout/item_label_loader_0", R.layout.item_label_loader);
      sKeys.put("layout/item_label_replan_loader_0", R.layout.item_label_replan_loader);
      sKeys.put("layout/item_pending_label_0", R.layout.item_pending_label);
      sKeys.put("layout/item_pending_tote_0", R.layout.item_pending_tote);
      sKeys.put("layout/item_replan_0", R.layout.item_replan);
      sKeys.put("layout/item_rfl_container_list_0", R.layout.item_rfl_container_list);
      sKeys.put("layout/item_rfl_summary_0", R.layout.item_rfl_summary);
      sKeys.put("layout/item_rollcage_0", R.layout.item_rollcage);
      sKeys.put("layout/item_sdp_0", R.layout.item_sdp);
      sKeys.put("layout/item_tote_0", R.layout.item_tote);
      sKeys.put("layout/item_tote_articles_0", R.layout.item_tote_articles);
      sKeys.put("layout/item_trip_0", R.layout.item_trip);
      sKeys.put("layout/item_trip_client_data_0", R.layout.item_trip_client_data);
      sKeys.put("layout/item_trip_loader_0", R.layout.item_trip_loader);
      sKeys.put("layout/item_zone_0", R.layout.item_zone);
      sKeys.put("layout/item_zone_sdp_0", R.layout.item_zone_sdp);
      sKeys.put("layout/layout_dialog_network_0", R.layout.layout_dialog_network);
      sKeys.put("layout/nav_header_0", R.layout.nav_header);
      sKeys.put("layout/view_auto_replan_header_0", R.layout.view_auto_replan_header);
      sKeys.put("layout/view_auto_replan_item_0", R.layout.view_auto_replan_item);
      sKeys.put("layout/view_auto_replan_order_header_0", R.layout.view_auto_replan_order_header);
      sKeys.put("layout/view_auto_replan_order_item_0", R.layout.view_auto_replan_order_item);
      sKeys.put("layout/view_bag_0", R.layout.view_bag);
      sKeys.put("layout/view_consignment_0", R.layout.view_consignment);
      sKeys.put("layout/view_consignment_hu_statistic_0", R.layout.view_consignment_hu_statistic);
      sKeys.put("layout/view_date_selector_0", R.layout.view_date_selector);
      sKeys.put("layout/view_delivery_zone_0", R.layout.view_delivery_zone);
      sKeys.put("layout/view_fc_child_0", R.layout.view_fc_child);
      sKeys.put("layout/view_fc_parent_0", R.layout.view_fc_parent);
      // The double underscore here matches the literal in the `view_fc_return_hub_statis_value_`
      // case. Both must change together if the layout is renamed.
      sKeys.put("layout/view_fc_return_hub_statis_value__0", R.layout.view_fc_return_hub_statis_value_);
      sKeys.put("layout/view_hub_statics_0", R.layout.view_hub_statics);
      sKeys.put("layout/view_item_label_single_column_0", R.layout.view_item_label_single_column);
      sKeys.put("layout/view_item_label_single_header_0", R.layout.view_item_label_single_header);
      sKeys.put("layout/view_item_label_two_column_0", R.layout.view_item_label_two_column);
      sKeys.put("layout/view_item_label_two_header_0", R.layout.view_item_label_two_header);
      sKeys.put("layout/view_label_status_item_0", R.layout.view_label_status_item);
      sKeys.put("layout/view_label_status_order_0", R.layout.view_label_status_order);
      sKeys.put("layout/view_partial_label_header_0", R.layout.view_partial_label_header);
      sKeys.put("layout/view_partial_label_item_0", R.layout.view_partial_label_item);
      sKeys.put("layout/view_pending_consignment_0", R.layout.view_pending_consignment);
      sKeys.put("layout/view_pending_label_0", R.layout.view_pending_label);
      sKeys.put("layout/view_pending_staging_zone_0", R.layout.view_pending_staging_zone);
      sKeys.put("layout/view_pending_tote_0", R.layout.view_pending_tote);
      sKeys.put("layout/view_replan_0", R.layout.view_replan);
      sKeys.put("layout/view_replan_loaded_header_0", R.layout.view_replan_loaded_header);
      sKeys.put("layout/view_replan_tote_0", R.layout.view_replan_tote);
      sKeys.put("layout/view_roll_cage_0", R.layout.view_roll_cage);
      sKeys.put("layout/view_scan_tote_info_0", R.layout.view_scan_tote_info);
      sKeys.put("layout/view_scanner_0", R.layout.view_scanner);
      sKeys.put("layout/view_sdp_0", R.layout.view_sdp);
      sKeys.put("layout/view_status_item_loader_0", R.layout.view_status_item_loader);
      sKeys.put("layout/view_tote_0", R.layout.view_tote);
      sKeys.put("layout/view_trip_hu_status_0", R.layout.view_trip_hu_status);
      sKeys.put("layout/view_trip_id_0", R.layout.view_trip_id);
      sKeys.put("layout/view_trip_list_0", R.layout.view_trip_list);
      sKeys.put("layout/view_zone_0", R.layout.view_zone);
      // This is the last of the 102 keys. A new layout needs an entry here as well as in
      // `layoutIds`, a new constant and a switch case, or the two directions of lookup disagree.
      sKeys.put("layout/zone_sdp_view_0", R.layout.zone_sdp_view);
    }
  }
}
