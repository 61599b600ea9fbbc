package com.application.tamilstatusdp.oldfragmentsupdte;

/**
 * The trending feed: OldImageOwn with its trending strips ("trend").
 */
public class TrendingOnline extends OldImageOwn {
}
