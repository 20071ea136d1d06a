/*
 * Empty public class declaring no fields, constructors or methods.
 */
package belvomex.com.charge;

public class DataBindingTriggerClass {

}
