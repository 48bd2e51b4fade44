/*
 * Holds one integer constant in a final class that has no instance state.
 */
package com.cylara.amazonbidding;

public final class AmazonBiddingIds {
  public static final int amazon_bidding_app_id = 2132017221;
}
