/*
 * Enumerates two list modes, NAV_List and NORMAL_List.
 */
package app.trip;

public enum TripListMode
{
    NAV_List,
    NORMAL_List;
}
