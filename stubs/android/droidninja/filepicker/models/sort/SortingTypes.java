// Stand-in for the droidninja.filepicker library (not served here): the document sort order.
package droidninja.filepicker.models.sort;

public enum SortingTypes { name }
