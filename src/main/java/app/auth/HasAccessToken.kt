package app.auth

import app.usecase.UseCase2

/** Whether an access token is stored, i.e. the user is signed in to the backend. */
interface HasAccessToken : UseCase2<Boolean>
