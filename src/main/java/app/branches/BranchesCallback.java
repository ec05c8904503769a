/*
 * Declares an empty callback type for branches code to implement.
 */
package app.branches;

public interface BranchesCallback {
}
