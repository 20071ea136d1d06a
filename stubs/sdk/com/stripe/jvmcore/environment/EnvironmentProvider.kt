// Stand-in for the card-reader SDK's environment type (com.stripe.jvmcore); the vendored code only
// passes it along.
package com.stripe.jvmcore.environment

interface EnvironmentProvider
