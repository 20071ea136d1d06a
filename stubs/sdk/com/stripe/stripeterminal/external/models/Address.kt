// Stand-in for the card-reader SDK's address model; the app only declares a field of this type.
package com.stripe.stripeterminal.external.models

class Address
