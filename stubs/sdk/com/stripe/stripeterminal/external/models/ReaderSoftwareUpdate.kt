// Stand-in for the card-reader SDK's reader software update; the simulated readers never need one.
package com.stripe.stripeterminal.external.models

class ReaderSoftwareUpdate
