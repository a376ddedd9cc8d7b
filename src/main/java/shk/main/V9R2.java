package shk.main;

/**
 * Reuses Book as it is and adds no members of its own.
 */
public class V9R2 extends Book {}
