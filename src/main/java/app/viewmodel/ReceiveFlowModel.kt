package app.viewmodel

/** The M-Pesa withdraw confirm page's view model under the name its screen imports. */
typealias ReceiveFlowModel = app.receive.ReceiveFlowModel
