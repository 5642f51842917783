/*
 * Two trip groups; isReturnGrp compares transit types against Forward's name.
 */
package app.trip;

public enum TripGroup{
	Forward,
	Return
}
