/*
 * Stand-in for core.list.ListHolder (not served): the contract that AbstractListHolder implements; no member is
 * called.
 */
package core.list;

public interface ListHolder {
}
