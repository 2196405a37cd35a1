package app.model;

/**
 * The promotion campaign stored as JSON under the CAMPAIGN_MODEL preference. The purchase screen
 * only checks that a stored one parses; it reads none of its fields.
 */
public final class CampaignModel {
}
