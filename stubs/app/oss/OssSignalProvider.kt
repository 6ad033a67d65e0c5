// Stand-in for the open-source device-fingerprint library's signal provider, which no registry here
// serves. Only the type is named (a WelveLixCollector constructor parameter; that file stays listed
// with the vendor SDK it needs); nothing calls a member of it.
package app.oss

class OssSignalProvider
