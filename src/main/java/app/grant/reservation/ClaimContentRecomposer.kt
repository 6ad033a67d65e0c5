package app.grant.reservation
