package shk.main;

/**
 * Reuses Book as it is and adds no members of its own.
 */
public class V13 extends Book {}
