/*
 * Declares an empty interface with no members to implement.
 */
package app.loyalty;

public interface LoyaltyPointsMarker {
}
