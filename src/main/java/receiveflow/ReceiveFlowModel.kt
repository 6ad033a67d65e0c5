package receiveflow

/** The withdraw confirm page's view model under the name the timed-out modal imports. */
typealias ReceiveFlowModel = app.receive.ReceiveFlowModel
