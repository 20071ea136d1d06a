// Stand-in for the card-reader SDK example app's connection token model, as the backend's
// secured/connection_token answers it.
package com.stripe.example.model

data class ConnectionToken(val secret: String)
