package app.drive
