package adapters

/** The loyalty screen's list of ways to earn points. */
typealias PrizeAdapter = app.loyalty2.LoyaltyPointAdapter
