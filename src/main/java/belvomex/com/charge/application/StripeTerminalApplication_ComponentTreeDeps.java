/*
 * Empty final class declaring no fields, constructors or methods.
 */
package belvomex.com.charge.application;

public final class StripeTerminalApplication_ComponentTreeDeps {
}
