/*
 * Holds shared string lists that other code checks trip statuses, zones, package types and
 * channels against. Status lists are built from LoadStatus constant names, so renaming a constant
 * changes the stored string; "PendingCheckOut" is a plain literal with no matching constant.
 * loadingStatusesCopy holds the same three statuses as loadingStatuses in a separate list, so
 * changing one leaves the other as is. Every list is a public, mutable ArrayList, so an add or
 * remove by any caller is seen everywhere.
 */
package com.vallelia.loader.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class contains static lists of trip statuses and related types.
 */
public class TripStatusLists {

    /**
     * Unloading pending.
     */
    public static final List<String> unloadingPendingStatuses = new ArrayList<>(Arrays.asList(
            LoadStatus.ReadyForUnloading.name(), LoadStatus.UnloadingPaused.name(),
            LoadStatus.UnloadingInProgress.name(), LoadStatus.Created.name(),
            "PendingCheckOut"));

    /**
     * Unloading completed.
     */
    public static final List<String> unloadingCompleteStatuses = new ArrayList<>(Collections.singletonList(
            LoadStatus.UnloadingComplete.name()));

    /**
     * Loading pending.
     */
    public static final List<String> loadingStatuses = new ArrayList<>(Arrays.asList(
            LoadStatus.ReadyForLoading.name(), LoadStatus.LoadingPaused.name(), LoadStatus.LoadingInProgress.name()));

    /**
     * Loading pending.
     */
    public static final List<String> loadingStatusesCopy = new ArrayList<>(Arrays.asList(
            LoadStatus.ReadyForLoading.name(), LoadStatus.LoadingPaused.name(), LoadStatus.LoadingInProgress.name()));

    /**
     * Default zones.
     */
    public static final List<String> defaultZones = new ArrayList<>(Arrays.asList("LABEL_TOP", "Non-Palletized", "Default-Delivery Zone", "Default-Zone", "Default-SDP"));

    /**
     * Zone type names are kept apart from defaultZones, and no entry appears in both lists.
     */
    public static final List<String> zoneTypes = new ArrayList<>(Arrays.asList("Rollcage", "Pallet",
            "ZoneSDP", "SDP", "Staging-Zone", "Deliver-Zone", "UI_FC_PARENT", "UI_FC_CHILD"));


    /**
     * Package types
     */
    public static final List<String> toteTypes = new ArrayList<>(Arrays.asList("Tote", "Hu"));
    /**
     * A single-entry list, so bag types can be tested with the same contains checks as toteTypes.
     */
    public static final List<String> bagTypes = new ArrayList<>(Collections.singletonList("Bag"));

    /**
     * Package sub types
     */
    public static final List<String> secondaryToteTrips = new ArrayList<>(Arrays.asList("Secondary_Trip_B2C_Tote", "Secondary_Trip_B2BJIT_Tote", "Secondary_Trip_KB2C_Tote"));
    /**
     * Uses the same channel order as secondaryToteTrips, with Bag in place of Tote.
     */
    public static final List<String> secondaryBagTrips = new ArrayList<>(Arrays.asList("Secondary_Trip_B2C_Bag", "Secondary_Trip_B2BJIT_Bag", "Secondary_Trip_KB2C_Bag"));
    /**
     * Every name is "Secondary_Trip_" plus a channel from customerChannels plus Tote, Hu or Bag,
     * giving 3×3 = 9 entries. It contains all of secondaryToteTrips and secondaryBagTrips plus the
     * three Hu names.
     */
    public static final List<String> secondaryTrips = new ArrayList<>(Arrays.asList("Secondary_Trip_B2C_Tote", "Secondary_Trip_B2C_Hu", "Secondary_Trip_B2C_Bag", "Secondary_Trip_B2BJIT_Tote", "Secondary_Trip_B2BJIT_Hu", "Secondary_Trip_B2BJIT_Bag", "Secondary_Trip_KB2C_Tote", "Secondary_Trip_KB2C_Hu", "Secondary_Trip_KB2C_Bag"));

    /**
     * These are the channel codes embedded in the secondary trip names above.
     */
    public static final List<String> customerChannels = new ArrayList<>(Arrays.asList("B2C", "B2BJIT", "KB2C"));
    public static final List<String> huBagTypes = new ArrayList<>(Arrays.asList("Hu", "Bag"));
    public static final List<String> storeChannels = new ArrayList<>(Arrays.asList("STOREB2C", "STOREKB2C"));
    public static final List<String> customerSegments = new ArrayList<>(Arrays.asList("B2B", "HORECA", "INSTITUTION"));

    public static final List<String> unloadingIssues = new ArrayList<>(Arrays.asList("Missing", "VehicleFull"));

    /**
     * Types of Trip status
     */
    public enum LoadStatus {
        /**
         * Each constant's name() is the stored status string; LoadingComplete and Draft appear in
         * none of the lists above.
         */
        ReadyForLoading,
        ReadyForUnloading,
        LoadingPaused,
        UnloadingPaused,
        Created,
        LoadingInProgress,
        UnloadingInProgress,
        LoadingComplete,
        UnloadingComplete,
        Draft
    }
}
