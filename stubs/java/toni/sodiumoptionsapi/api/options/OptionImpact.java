/*
 * Stand-in for the options API's performance-impact label (not served).
 */
package toni.sodiumoptionsapi.api.options;

public enum OptionImpact {
    LOW, VARIES, HIGH
}
