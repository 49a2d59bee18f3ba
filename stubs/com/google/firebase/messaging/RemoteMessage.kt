// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging):
// a message's data, the only member the app reads.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
